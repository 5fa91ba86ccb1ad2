/*
 * Drives a page's loading and error UI around a WebView as a JsSpecialUi. showLoading reveals the
 * status view's loading layout. A progress of 90 or more, or a finished page, hides the status
 * view and shows the WebView. showError switches the status view to its error layout and wires
 * retry clicks to onReload. Messages go to the presenter set through setPresenter. Most callbacks
 * are empty and several are final, so subclasses can change only reload, refresh, title,
 * immersive, album and page-type handling.
 */
package app.web

import android.content.Context
import android.view.View
import android.webkit.WebView
import app.resources2.AppResources.Drawables
import app.resources2.AppResources.Strings
import app.web.pendant.WebPendantPresenter
import app.web.presenter.WebPendantPresenterObject
import com.dalravia.base.core.baseview.CommonPageStatusView
import com.dalravia.lib.common.comentity.ImmersiveEntity
import com.dalravia.lib.common.comentity.WebAlbumActionEntity
import com.dalravia.lib.common.utils.exts.show

open class WebPageController(
    var statusView: CommonPageStatusView?,
    webView: WebView?,
    var retryView: View? = null
) : JsSpecialUi {
    var webView: WebView? = webView
    var presenter: WebPendantPresenter? = null

    override fun getPageType(): Int {
        return 0
    }

    final override fun dispatchMessage(msg: String?, data: String, status: Boolean) {
        // This does nothing until setPresenter has been called.
        presenter?.onMessage(msg, data, status)
    }

    final override fun onShown() {
    }

    final override fun onDismiss() {
    }

    final override fun showLoading(url: String) {
        // The flag passed is statusView == null, so it is true only when no status view exists to
        // show the loading state.
        webView?.show(statusView == null)
        // show loading text
        statusView?.let {
            it.loadingLayout.visibility = View.VISIBLE
            it.loadingText.setText(Strings.page_fbls_loading)
        }
        // show status if needed
        statusView?.show(true)
    }

    override fun onReload() {
    }

    override fun onRefresh() {
    }

    final override fun showError(context: Context) {
        statusView?.let {
            it.loadingLayout.visibility = View.GONE
        }
        // switch status to error state
        statusView?.let {
            it.statusIcon.setImageResource(Drawables.ic_exception)
            // Resource id 0 clears any background left on the icon.
            it.statusIcon.setBackgroundResource(0)
            it.statusTitle.setText(Strings.exception_fbls_title)
            it.statusIcon.visibility = View.VISIBLE
            it.statusTitle.visibility = View.VISIBLE
            it.statusLayout.visibility = View.VISIBLE
            it.retryButton.visibility = View.VISIBLE
            it.loadingLayout.visibility = View.GONE
        }
        // Both retry targets call onReload, which is empty here unless a subclass overrides it.
        retryView?.setOnClickListener { onReload() }
        statusView?.retryButton?.setOnClickListener { onReload() }
    }

    final override fun onProgressChanged(view: WebView, newProgress: Int) {
        // At 90 the page counts as loaded: for example, 89 keeps the loading UI and 90 hides it,
        // the same as onPageFinished.
        if (newProgress >= 90) {
            statusView?.let {
                it.loadingLayout.visibility = View.GONE
            }
            statusView?.show(false)
            // show view if hide before
            webView?.show(true)
        }
    }

    final override fun onPageFinished(view: WebView, url: String) {
        statusView?.let {
            it.loadingLayout.visibility = View.GONE
        }
        // hide status if needed
        statusView?.show(false)
        // show view if hide before
        webView?.show(true)
    }

    override fun getTitle(): String {
        return ""
    }

    override fun onTitleReceived(title: String?) {
    }

    override fun onImmersive(immersiveEntity: ImmersiveEntity) {
    }

    override fun onAlbumAction(albumActionEntity: WebAlbumActionEntity) {
    }

    final override fun onEmpty() {
    }

    final override fun onClose() {
    }

    fun setPresenter(iWebpendantPresenterObject: WebPendantPresenterObject) {
        this.presenter = iWebpendantPresenterObject
    }

    final override fun onDestroy() {
    }

    final override fun onStop() {
    }
}
