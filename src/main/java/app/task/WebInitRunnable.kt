package app.task

import app.web.JsBridge

/** Tells the page's host that the page's bridge is ready (JsBridge.JSWebInited, kind 1). */
class WebInitRunnable(private val bridge: JsBridge, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            bridge.host?.onPageReady()
        }
    }
}
