/*
 * Parses the page's title-bar right-action JSON, turning any parse error into null, then calls
 * onShown on the bridge's host if one is set.
 */
package app.web

import com.dalravia.lib.common.comentity.WebRightTitleEntity
import com.google.gson.Gson

class TitlebarActionTask(val bridge: JsBridge, val actionInfo: String) : Runnable {
    override fun run() {
        val rightTitleEntity: WebRightTitleEntity? = try { Gson().fromJson<WebRightTitleEntity>(actionInfo, JsBridge.RightTitleType().type) } catch (e: Exception) { null }
        val ve = bridge.host
        if (ve != null) {
            ve.onShown()
        }
    }
}
