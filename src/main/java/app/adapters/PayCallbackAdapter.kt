/*
 * Pairs one callback with RxJava: apply casts the callback's result to FbPayCallbackResult, while
 * accept hands the value and callback to UpdateManager.acceptApkPath.
 */
package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.app.sytetix.appshoppay.FbPayCallbackResult
import com.dalravia.lib.common.fileload.UpdateManager

class PayCallbackAdapter(val callback: (Any?) -> Any?) : Function<Any?, Any?>, Consumer<Any?> {
    override fun apply(o: Any?): FbPayCallbackResult? = callback(o) as FbPayCallbackResult?
    override fun accept(o: Any?) { UpdateManager.acceptApkPath(o, callback) }
}
