/*
 * Lets one callback serve as an RxJava Function and Consumer; accept discards the callback's
 * result.
 */
package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class DelegatingFunctionAdapter(val callback: (Any?) -> Any?) : Function<Any?, Any?>, Consumer<Any?> {
    override fun apply(o: Any?): Any? = callback(o)
    override fun accept(o: Any?) { callback(o) }
}
