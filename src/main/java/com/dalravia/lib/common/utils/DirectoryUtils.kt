package com.dalravia.lib.common.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.zip.CRC32

/** File and directory names for saved and uploaded files. */
object DirectoryUtils {

    /** A new unique file name with the given extension (e.g. ".png"). */
    @JvmStatic
    fun getRandomFileName(extension: String): String = UUID.randomUUID().toString().replace("-", "") + extension

    /**
     * The app's directory dirName, created when missing: under the external files dir when kept, else under
     * the external cache dir (crop outputs: AlbumUtil.getPath refuses paths inside the app's data dir), each
     * falling back to the internal files dir when there is no external storage.
     */
    @JvmStatic
    @JvmOverloads
    fun getFilesDirectory(context: Context, dirName: String, kept: Boolean = true): File {
        val dir = (if (kept) context.getExternalFilesDir(dirName) else context.externalCacheDir?.let { File(it, dirName) })
            ?: File(context.filesDir, dirName)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** CRC32 of the file's bytes as 8 lower-case hex digits, leading zeros kept. */
    @JvmStatic
    fun getFileCRCCode(file: File): String {
        val crc = CRC32()
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                crc.update(buffer, 0, read)
            }
        }
        return String.format("%08x", crc.value)
    }

    @JvmStatic
    fun delFile(file: File) {
        if (file.exists()) file.delete()
    }

    /** Writes bitmap (when given) as JPEG into file, then adds file to the photo album. */
    @JvmStatic
    fun saveImageAndInsertIntoAlbum(context: Context, bitmap: Bitmap?, file: File) {
        if (bitmap != null) FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
    }
}
