package app.callback2

/**
 * Adapts a lambda to ValueConsumer and passes every result, null included, straight through.
 */
class Function1Consumer2(@JvmField val callback: (Any?) -> Unit) :
    ChatCallbacks.ValueConsumer {
    override fun accept(result: Any?) {
        callback.invoke(result)
    }
}
