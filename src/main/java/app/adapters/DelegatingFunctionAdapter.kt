package app.adapters

class DelegatingFunctionAdapter(val callback: (Any?) -> Any?) : ChatCallbacks.ValueFunction, ChatCallbacks.ValueConsumer {
    /**
     * apply returns the callback result as is, and accept discards it.
     */
    override fun apply(o: Any?): Any? = callback(o)
    override fun accept(o: Any?) { callback(o) }
}
