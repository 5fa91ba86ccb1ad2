package media

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/** Turns a picked media path into the Uri the crop screen reads. */
object MediaUriUtils {
    @JvmStatic
    fun getMediaUriFromPath(context: Context?, path: String?): Uri {
        val p = path ?: ""
        // The picker already hands back content:// or file:// Uris on newer systems.
        if (p.startsWith("content://") || p.startsWith("file://")) return Uri.parse(p)
        context?.contentResolver?.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=?", arrayOf(p), null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
            }
        }
        return Uri.fromFile(File(p))
    }
}
