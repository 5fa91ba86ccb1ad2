/*
 * Wraps a callback for RxJava: accept calls it directly, while apply delegates mapping to
 * UpdateManager.mapToPath with the callback.
 */
package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.dalravia.lib.common.fileload.UpdateManager

class UpdateFunctionAdapter(val callback: (Any?) -> Any?) : Consumer<Any?>, Function<Any?, Any?> {
    override fun accept(o: Any?) { callback(o) }
    override fun apply(o: Any?): Any? = UpdateManager.mapToPath(o, callback)
}
