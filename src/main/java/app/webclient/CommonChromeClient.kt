/*
 * Forwards page progress and title events to the wrapped view's jsSpecialUi, and answers
 * new-window requests by creating a child WebView inside the wrapped view's parent layout.
 * Progress is not reported once the wrapped view has set hasError, while titles are passed on
 * regardless.
 */
package app.webclient

import android.content.Context
import android.os.Message
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebView.WebViewTransport

import com.dalravia.lib.common.webcore.view.LangWebView

class CommonChromeClient(val webView:LangWebView, val context:Context):WebChromeClient() {

    override fun onCreateWindow(
        webView: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMenu: Message?
    ): Boolean {
        Log.d("CommonWeb","onCreateWindow, url:${this.webView.url}")
        // The child is attached only when the wrapped view's parent is a ViewGroup, and it is
        // handed back through the WebViewTransport message; returning true tells the engine that a
        // window was supplied.
        val child = WebView(context)
        (this.webView.parent as? ViewGroup)?.addView(child)
        (resultMenu?.obj as? WebViewTransport)?.also {
            it.webView = child
            resultMenu?.sendToTarget()
        }

        return true
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)

        webView.jsSpecialUi?:return
        if(!webView.hasError){
            webView.jsSpecialUi?.onProgressChanged(view, newProgress)
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        LangWebView.NO_FLAG
        webView.jsSpecialUi?.onTitleReceived(title)
    }
}
