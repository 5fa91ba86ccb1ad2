package app.legal

import app.chat.ValueConsumer

class ConsumerAdapter(
    val kind: Int,
    val function: (Any) -> Unit,
) : ValueConsumer {
    /**
     * Every kind forwards the value unchanged to function, so kind never changes behaviour.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> function(value)
            else -> function(value)
        }
    }
}
