package app.adapters

import io.reactivex.functions.Consumer
import com.dalravia.lib.common.fileload.FbResourceManager

/** Mode 0 invokes the callback directly; any other mode hands the value to FbResourceManager. */
class SwitchedConsumer(val mode: Int, val callback: (Any?) -> Any?) : Consumer<Any?> {
    /**
     * Mode is fixed at construction, so an instance always takes the same branch.
     */
    override fun accept(o: Any?) {
        when (mode) {
            0 -> callback(o)
            else -> FbResourceManager.acceptDownloadError(o, callback)
        }
    }
}
