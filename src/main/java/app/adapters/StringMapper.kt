package app.adapters

import io.reactivex.functions.Function

/**
 * Adapts a lambda that returns a nullable String to Function.
 */
class StringMapper(
    val block: (Any?) -> String?,
) : Function<Any?, Any?> {
    override fun apply(value: Any?): String? = block.invoke(value)
}
