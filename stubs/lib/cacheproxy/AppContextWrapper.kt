// Stand-in for the local video-cache proxy server (a library that no registry serves here). It serves
// http://127.0.0.1:port/<encoded url> (ProxyUrlResolver.getProxyUrl2): from the cached copy when there
// is one, else it fetches the url, passes the body on and keeps a copy in cacheHolder.cacheDir under
// UrlHashing.hash(url), so the next play is a cached file.
package cacheproxy

import android.content.Context
import android.util.Log
import cachestorage.TouchExecutor
import filenames.UrlHashing
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.net.URLDecoder
import java.util.concurrent.Executors

class AppContextWrapper(context: Context) {

    /** Where cached media files live, and the executor that touches a file on reuse. */
    class CacheHolder(val cacheDir: File, val executor: Any)

    val cacheHolder = CacheHolder(File(context.cacheDir, "video-cache").apply { mkdirs() }, TouchExecutor())
    private val serverSocket = ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"))
    val port: Int = serverSocket.localPort
    private val pool = Executors.newCachedThreadPool()

    init {
        pool.execute {
            while (!serverSocket.isClosed) {
                val socket = runCatching { serverSocket.accept() }.getOrNull() ?: break
                pool.execute { serve(socket) }
            }
        }
    }

    fun isProxyEnabled(): Boolean = !serverSocket.isClosed

    private fun serve(socket: Socket) {
        socket.use {
            val input = it.getInputStream().bufferedReader()
            val requestLine = input.readLine() ?: return
            while (!input.readLine().isNullOrEmpty()) { /* request headers are not used */ }
            val path = requestLine.split(" ").getOrNull(1)?.removePrefix("/") ?: return
            val url = URLDecoder.decode(path, "utf-8")
            val cached = File(cacheHolder.cacheDir, UrlHashing.hash(url))
            val out = it.getOutputStream()
            try {
                if (cached.exists()) {
                    cached.inputStream().use { body -> respond(out, "video/mp4", cached.length(), body, null) }
                } else {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    val partial = File(cached.path + ".download")
                    connection.inputStream.use { body ->
                        FileOutputStream(partial).use { copy ->
                            respond(out, connection.contentType ?: "video/mp4", connection.contentLengthLong, body, copy)
                        }
                    }
                    partial.renameTo(cached)
                }
            } catch (e: Exception) {
                logger.error("Error serving $url", e)
            }
        }
    }

    private fun respond(out: OutputStream, type: String, length: Long, body: InputStream, copy: OutputStream?) {
        val header = StringBuilder("HTTP/1.1 200 OK\r\nContent-Type: $type\r\n")
        if (length >= 0) header.append("Content-Length: $length\r\n")
        out.write(header.append("Connection: close\r\n\r\n").toString().toByteArray())
        val buffer = ByteArray(8192)
        while (true) {
            val read = body.read(buffer)
            if (read < 0) break
            out.write(buffer, 0, read)
            copy?.write(buffer, 0, read)
        }
        out.flush()
    }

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
