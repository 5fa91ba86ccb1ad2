package app.legal

import io.reactivex.functions.Consumer


class MultiConsumerAdapter(
    val kind: Int,
    val function: (Any) -> Unit,
) : Consumer<Any?> {
    /**
     * Kinds 0, 1 and any other all forward value to function unchanged.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> function(value)
            1 -> function(value)
            else -> function(value)
        }
    }
}
