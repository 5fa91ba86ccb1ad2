package app.billing

import app.functions.ChatCallbacks

/**
 * Adapts a Kotlin lambda to ValueConsumer, forwarding t as given, including null.
 */
class LambdaConsumer(private val lambda: (Any?) -> Unit) : ChatCallbacks.ValueConsumer {
    override fun accept(t: Any?) {
        lambda(t)
    }
}
