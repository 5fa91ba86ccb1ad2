package app.billing

import app.functions.ChatCallbacks

class FunctionConsumer(private val kind: Int, private val function: (Any?) -> Unit) :
    ChatCallbacks.ValueConsumer {
    override fun accept(t: Any?) {
        // Every kind value, including 0, passes t to function unchanged.
        when (kind) {
            0 -> function(t)
            else -> function(t)
        }
    }
}
