package com.dalravia.lib.common.utils

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/** MD5 as lowercase hex: of a string (device id) and of a file's bytes (upload file name). */
object FbMD5Util {

    @JvmStatic
    fun encodeMD5(text: String): String = toHex(MessageDigest.getInstance("MD5").digest(text.toByteArray()))

    /** Null when the file cannot be read. */
    @JvmStatic
    fun getFileMD5(file: File): String? {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
            }
            toHex(digest.digest())
        } catch (e: Exception) {
            null
        }
    }

    private fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
