package app.login.callbacks

import io.reactivex.functions.Consumer
import com.app.sytetix.appshoppay.FbPayViewModel

class ConsumerDispatcher(
    private val target: Any,
    private val kind: Int  // 0 and 1: target is a function given the value; otherwise target is an FbPayViewModel
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        // Kinds other than 0 and 1 ignore the value and always post "0" to webPayError.
        when (kind) {
            0 -> (target as (Any?) -> Unit).invoke(value)
            1 -> (target as (Any?) -> Unit).invoke(value)
            else -> (target as FbPayViewModel).webPayError.setValue("0")
        }
    }
}
