/*
 * Exposes one function both as an Rx Consumer, which drops its result, and as a Function whose
 * result must be a List or null.
 */
package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function


class ListFunctionAdapter(
    val mapper: (Any?) -> Any?
) : Consumer<Any?>, Function<Any?, Any?> {
    override fun accept(value: Any?) {
        mapper(value)
    }

    override fun apply(value: Any?): Any? = mapper(value) as List<*>?
}
