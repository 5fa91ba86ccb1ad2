package app.adapters

import functions.ValueConsumer
import functions.ValueFunction

class ListFunctionAdapter(
    val mapper: (Any?) -> Any?
) : ValueConsumer, ValueFunction {
    /**
     * The mapper's result is discarded, so only its side effects matter.
     */
    override fun accept(value: Any?) {
        mapper(value)
    }

    override fun apply(value: Any?): Any? = mapper(value) as List<*>?
}
