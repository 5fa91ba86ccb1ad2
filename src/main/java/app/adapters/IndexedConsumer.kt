package app.adapters

import io.reactivex.functions.Consumer
import com.dalravia.lib.common.fileload.FbResourceManager

/** Mode 0 invokes the callback directly; any other mode hands the value to FbResourceManager. */
class IndexedConsumer(val mode: Int, val callback: (Any?) -> Any?) : Consumer<Any?> {
    /**
     * The callback's return value is discarded, since accept returns nothing.
     */
    override fun accept(o: Any?) {
        when (mode) {
            0 -> callback(o)
            else -> FbResourceManager.acceptDownloadResult(o, callback)
        }
    }
}
