/*
 * Turns a remote URL into what to load: a file URI for a cached copy, a local proxy URL when the
 * proxy is enabled, or the URL unchanged. The cache file is named by hashing the URL. A hit also
 * submits a touch task to the cache's executor. proxy must be assigned before getProxyUrl2 runs.
 */
package app.view.util

import android.net.Uri
import cacheproxy.AppContextWrapper
import cacheproxy.ProxyDefaults
import cachestorage.TouchExecutor
import com.google.android.gms.internal.measurement.zzne
import filenames.UrlHashing
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

object  ProxyUrlResolver : ValueSupplier{
    override val value: Any
        get() {
            // Reading the list makes sure its class is initialized.
            ListStore.items
            return zzne. zzw()
        }

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var proxy: AppContextWrapper

    @JvmStatic
    fun getProxyUrl2(url: String): String {
        val srch = proxy.cacheHolder.run { File(cacheDir, UrlHashing.hash(url)) }
        return if (srch.exists()) {
            val file = proxy.cacheHolder.run { File(cacheDir, UrlHashing.hash(url)) }
            try {
                // The cast requires the cache holder's executor to be a TouchExecutor; the touch
                // runs on its pool, so returning the URI does not wait for it.
                val touchExecutor = proxy.cacheHolder.executor as TouchExecutor
                touchExecutor.executorService.submit(touchExecutor.TouchTask(file))
            } catch (e: IOException) {
                AppContextWrapper.logger.error("Error touching file $file", e)
            }
            Uri.fromFile(file).toString()
        } else if (proxy.isProxyEnabled()){
            // Reading the field makes sure its class is initialized.
            ProxyDefaults.defaults
            String.format(Locale.US, "http://%s:%d/%s",
                "127.0.0.1",
                proxy.port,
                try {
                    URLEncoder.encode(url, "utf-8")
                } catch (e: UnsupportedEncodingException) {
                    throw RuntimeException("Error encoding url", e)
                })
        }else {
            url
        }
    }
}
