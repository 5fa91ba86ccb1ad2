package app.adapters

/**
 * Adapts a plain lambda to ChatCallbacks.ValueConsumer; accept forwards the value unchanged.
 */
class FunctionConsumer(
    val block: (Any?) -> Unit,
) : ChatCallbacks.ValueConsumer {
    override fun accept(value: Any?) = block.invoke(value)
}
