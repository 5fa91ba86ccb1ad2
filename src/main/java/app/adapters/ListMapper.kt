package app.adapters

import functions.ValueFunction

class ListMapper(
    val mapper: (Any?) -> Any?
) : ValueFunction {
    /**
     * Null passes through, but a non-list result throws ClassCastException.
     */
    override fun apply(value: Any?): Any? = mapper(value) as List<*>?
}
