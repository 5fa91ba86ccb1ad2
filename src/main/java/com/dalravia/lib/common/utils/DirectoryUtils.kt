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

    /** The file's CRC-32 as a hex string (Downloader compares it with the server's crc). */
    @JvmStatic
    fun getFileCRCCode(file: File): String {
        val crc = java.util.zip.CRC32()
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                crc.update(buffer, 0, read)
            }
        }
        return java.lang.Long.toHexString(crc.value)
    }

    /** Deletes the file, or the directory with everything in it. */
    @JvmStatic
    fun delFile(file: File): Boolean = file.deleteRecursively()
}
