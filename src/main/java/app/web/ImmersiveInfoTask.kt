/*
 * Runs on the main thread to parse the page's immersive-mode JSON into an ImmersiveEntity and hand
 * it to the bridge's host; an empty string, malformed JSON, a null parse result or a missing host
 * does nothing.
 */
package app.web

import com.dalravia.lib.common.comentity.ImmersiveEntity
import com.google.gson.Gson

class ImmersiveInfoTask(val bridge: JsBridge, val immersiveInfo: String) : Runnable {
    override fun run() {
        val ve = bridge.host
        if (ve != null) {
            val info: ImmersiveEntity? =
                if (immersiveInfo.isEmpty()) null else try { Gson().fromJson<ImmersiveEntity>(immersiveInfo, JsBridge.ImmersiveEntityType().type) } catch (e: Exception) { null }
            if (info != null) {
                ve.onImmersive(info)
            }
        }
    }
}
