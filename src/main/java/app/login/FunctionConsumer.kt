/*
 * Rx consumer that passes each value to the wrapped function, reading
 * FlinGoApplication.DEFAULT_FLAG first only when kind is 0.
 */
package app.login

import io.reactivex.functions.Consumer
import com.app.sytetix.FlinGoApplication

class FunctionConsumer(val kind: Int, val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                val i: Int = FlinGoApplication.DEFAULT_FLAG
            }
        }
        function(o)
    }
}
