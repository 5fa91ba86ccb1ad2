package app.web

/** Sizes the web view to the page's body (JsBridge.JSBodySizeChange, sizes in dp); 0 leaves a side as it is. */
class SizeChangeTask(private val bridge: JsBridge, private val width: Int, private val height: Int) : Runnable {
    override fun run() {
        val view = bridge.webView
        val params = view.layoutParams ?: return
        val density = view.resources.displayMetrics.density
        if (width > 0) params.width = (width * density).toInt()
        if (height > 0) params.height = (height * density).toInt()
        view.layoutParams = params
    }
}
