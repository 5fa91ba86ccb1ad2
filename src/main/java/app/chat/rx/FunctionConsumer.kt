package app.chat.rx

/**
 * Adapts a Kotlin lambda to ValueConsumer; each value is passed on unchanged.
 */
class FunctionConsumer(val function: (Any?) -> Unit) : ChatCallbacks.ValueConsumer {
    override fun accept(t: Any?) {
        function(t)
    }
}
