package com.dalravia.lib.common.utils

import android.content.Context
import java.io.File
import java.util.UUID

/** File and directory names for saved and uploaded files. */
object DirectoryUtils {

    /** A new unique file name with the given extension (e.g. ".png"). */
    @JvmStatic
    fun getRandomFileName(extension: String): String = UUID.randomUUID().toString().replace("-", "") + extension

    /**
     * The app's directory of that name, made if absent: under the app's external files directory
     * (the internal one when there is none), or under the internal one when external is false.
     */
    @JvmStatic
    @JvmOverloads
    fun getFilesDirectory(context: Context, name: String, external: Boolean = true): File {
        val root = (if (external) context.getExternalFilesDir(null) else null) ?: context.filesDir
        return File(root, name).apply { mkdirs() }
    }
}
