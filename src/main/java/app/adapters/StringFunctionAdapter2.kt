package app.adapters

import functions.ValueConsumer
import functions.ValueFunction

class StringFunctionAdapter2(
    val mapper: (Any?) -> Any?
) : ValueConsumer, ValueFunction {
    override fun accept(value: Any?) {
        mapper(value)
    }

    /**
     * Null passes, but a non-String result throws ClassCastException.
     */
    override fun apply(value: Any?): Any? = mapper(value) as String?
}
