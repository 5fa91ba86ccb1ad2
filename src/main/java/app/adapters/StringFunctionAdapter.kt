/*
 * Wraps a callback for RxJava; apply casts its result to String, and accept discards it.
 */
package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class StringFunctionAdapter(val callback: (Any?) -> Any?) : Function<Any?, Any?>, Consumer<Any?> {
    override fun apply(o: Any?): String? = callback(o) as String?
    override fun accept(o: Any?) { callback(o) }
}
