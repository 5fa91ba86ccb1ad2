// Stand-in for the video-cache file-name generator (library not served here): the cache file name of a
// URL is the MD5 hex of the URL.
package filenames

import java.security.MessageDigest

object UrlHashing {
    @JvmStatic
    fun hash(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
}
