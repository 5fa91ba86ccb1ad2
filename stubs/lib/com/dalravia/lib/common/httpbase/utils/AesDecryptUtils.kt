// Stand-in: the maker's AES helper is not in the tree and neither is its key, so nothing is decoded
// here; every value comes back empty (AesConfig only reads and discards the two it asks for).
package com.dalravia.lib.common.httpbase.utils

object AesDecryptUtils {
    fun decryptAes(encrypted: String?): String = ""
}
