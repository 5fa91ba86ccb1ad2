package app.web

import android.content.Context
import android.webkit.WebView
import com.dalravia.lib.common.comentity.ImmersiveEntity
import com.dalravia.lib.common.comentity.WebAlbumActionEntity

/**
 * What a page's host (WebActivity, WebDialog, WebFragment through WebPageController) offers to the
 * web view, its clients and the JS bridge.
 */
interface JsSpecialUi {
    fun getPageType(): Int
    fun dispatchMessage(msg: String?, data: String, status: Boolean)
    fun onShown()
    fun onDismiss()
    fun showLoading(url: String)
    fun onReload()
    fun onRefresh()
    fun showError(context: Context)
    fun onProgressChanged(view: WebView, newProgress: Int)
    fun onPageFinished(view: WebView, url: String)
    fun getTitle(): String
    fun onTitleReceived(title: String?)
    fun onImmersive(immersiveEntity: ImmersiveEntity)
    fun onAlbumAction(albumActionEntity: WebAlbumActionEntity)
    fun onEmpty()
    fun onClose()
    fun onDestroy()
    fun onStop()

    /** The data the host hands to its page. */
    fun getPageParam(): String = ""

    /** The page's bridge is ready (JSWebInited). */
    fun onPageReady() {}

    /** The page asks to close its host (JSCloseWindow); hosts close on onRefresh. */
    fun onCallback() = onRefresh()
}

/** The host type JsBridge is built with. */
typealias WebPageHost = WebPageController
