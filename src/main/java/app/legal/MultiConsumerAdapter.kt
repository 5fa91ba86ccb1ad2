package app.legal

import io.reactivex.functions.Consumer


class MultiConsumerAdapter(
    val kind: Int,
    function: (Nothing) -> Unit,
) : Consumer<Any?> {
    // Callers pass functions typed for the value they expect (a Throwable for an error).
    @Suppress("UNCHECKED_CAST")
    val function = function as (Any?) -> Unit


    /**
     * Kinds 0, 1 and any other all forward value to function unchanged.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> function(value)
            1 -> function(value)
            else -> function(value)
        }
    }
}
