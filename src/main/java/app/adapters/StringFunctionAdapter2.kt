/*
 * Exposes one function as a Consumer that discards its result and as a Function whose result must
 * be a String or null.
 */
package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function


class StringFunctionAdapter2(
    val mapper: (Any?) -> Any?
) : Consumer<Any?>, Function<Any?, Any?> {
    override fun accept(value: Any?) {
        mapper(value)
    }

    override fun apply(value: Any?): Any? = mapper(value) as String?
}
