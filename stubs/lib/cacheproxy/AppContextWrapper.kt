// Stand-in for the local video-cache proxy server (a library that no registry serves here). It runs no
// server: the proxy reads as disabled, so ProxyUrlResolver hands out a cached file when one exists,
// else the media URL itself.
package cacheproxy

import android.content.Context
import android.util.Log
import cachestorage.TouchExecutor
import java.io.File

class AppContextWrapper(context: Context) {

    /** Where cached media files live, and the executor that touches a file on reuse. */
    class CacheHolder(val cacheDir: File, val executor: Any)

    val cacheHolder = CacheHolder(File(context.cacheDir, "video-cache"), TouchExecutor())
    val port: Int = 0

    fun isProxyEnabled(): Boolean = false

    object Logger {
        fun error(message: String, e: Throwable) {
            Log.e("ProxyCache", message, e)
        }
    }

    companion object {
        @JvmField
        val logger = Logger
    }
}
