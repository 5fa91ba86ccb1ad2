package title

import app.web.JsBridge

/** Brings the app to the front for a page (JsBridge.JSBringToTop, kind 1). */
class OwnerTask(private val owner: JsBridge, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            JsBridge.bringAppToFront(owner)
        }
    }
}
