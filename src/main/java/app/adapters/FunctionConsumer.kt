package app.adapters

import io.reactivex.functions.Consumer

/**
 * Adapts a plain lambda to Consumer; accept forwards the value unchanged.
 */
class FunctionConsumer(
    val block: (Any?) -> Unit,
) : Consumer<Any?> {
    override fun accept(value: Any?) = block.invoke(value)
}
