/*
 * Runs the wrapped function as an Rx mapping step and checks at runtime that it returned a List or
 * null.
 */
package app.adapters

import io.reactivex.functions.Function


class ListMapper(
    val mapper: (Any?) -> Any?
) : Function<Any?, Any?> {
    override fun apply(value: Any?): Any? = mapper(value) as List<*>?
}
