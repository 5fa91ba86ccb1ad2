package app.web

/** Closes the page's host (JsBridge.JSHideThisWeb, kind 0). */
class DialogClickListener(private val bridge: JsBridge, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            bridge.host?.onRefresh()
        }
    }
}
