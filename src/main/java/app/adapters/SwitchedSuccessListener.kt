package app.adapters

import io.reactivex.functions.Consumer
import com.dalravia.lib.common.fileload.FbResourceManager
import com.google.android.gms.tasks.OnSuccessListener

/** Mode 0 invokes the callback directly; any other mode hands the value to FbResourceManager. */
class SwitchedSuccessListener(val mode: Int, val callback: (Any?) -> Any?) : Consumer<Any?>, OnSuccessListener<Any?> {
    override fun accept(o: Any?) {
        when (mode) {
            0 -> callback(o)
            else -> FbResourceManager.acceptPullList(o, callback)
        }
    }
    /**
     * onSuccess ignores mode and always calls the callback directly, unlike accept, which may
     * route to FbResourceManager.
     */
    override fun onSuccess(result: Any?) { callback(result) }
}
