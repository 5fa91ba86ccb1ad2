package app.adapters

import com.dalravia.lib.common.fileload.UpdateManager

class UpdateFunctionAdapter(val callback: (Any?) -> Any?) : ChatCallbacks.ValueConsumer, ChatCallbacks.ValueFunction {
    override fun accept(o: Any?) { callback(o) }
    /**
     * apply goes through UpdateManager, while accept calls the callback directly.
     */
    override fun apply(o: Any?): Any? = UpdateManager.mapToPath(o, callback)
}
