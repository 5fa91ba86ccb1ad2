package app.adapters

/**
 * Adapts a lambda that returns a nullable String to ChatCallbacks.ValueFunction.
 */
class StringMapper(
    val block: (Any?) -> String?,
) : ChatCallbacks.ValueFunction {
    override fun apply(value: Any?): String? = block.invoke(value)
}
