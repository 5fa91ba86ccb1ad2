/*
 * Posts title.OwnerTask(owner, 1) on the owner's WebView after 100 ms, and any exception is
 * swallowed.
 */
package app.web

class DelayedPostRunnable(owner: JsBridge) : Runnable {
    val owner = owner

    override fun run() {
        val view = owner
        runCatching { view.webView?.postDelayed(title.OwnerTask(view, 1), 100) }
    }
}
