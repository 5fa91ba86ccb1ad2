package app.legal

import app.chat.ValueConsumer

class MultiConsumerAdapter(
    val kind: Int,
    val function: (Any) -> Unit,
) : ValueConsumer {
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
