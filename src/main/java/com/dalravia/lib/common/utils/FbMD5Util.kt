package com.dalravia.lib.common.utils

import java.io.File
import java.security.MessageDigest

/**
 * MD5 digests as lower-case hex: of a string's UTF-8 bytes, or of a file's content.
 */
object FbMD5Util {

    fun encodeMD5(text: String): String = hex(MessageDigest.getInstance("MD5").digest(text.toByteArray()))

    fun getFileMD5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        return hex(digest.digest())
    }

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
