/*
 * Reports one album item to the page by calling its JSPhotoAlbumCallBack function with the item
 * serialized as JSON; a null view does nothing.
 */
package app.web

import android.webkit.WebView
import com.dalravia.lib.common.comentity.AlbumCallback
import com.google.gson.Gson

object AlbumCallbackSender {
    @JvmStatic
    fun sendAlbumCallback(view: WebView?, path: String, index: Int, total: Int) {
        if (view != null) {
            val callback = AlbumCallback(index, path, total)
            view.evaluateJavascript("javascript:JSPhotoAlbumCallBack('" + Gson().toJson(callback) + "')", null)
        }
    }
}
