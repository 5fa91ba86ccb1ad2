/*
 * Wraps one lambda as an RxJava Function that calls it directly, and as a Consumer that passes
 * each value with it to UpdateManager.acceptDownloadedApk.
 */
package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.dalravia.lib.common.fileload.UpdateManager

class UpdateManagerAdapter(
    val block: (Any?) -> Any?,
) : Function<Any?, Any?>, Consumer<Any?> {
    override fun apply(value: Any?): Any? {
        return block.invoke(value)
    }

    override fun accept(value: Any?) {
        UpdateManager.acceptDownloadedApk(value, block)
    }
}
