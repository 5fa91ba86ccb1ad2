package app.adapters

class StringFunctionAdapter(val callback: (Any?) -> Any?) : ChatCallbacks.ValueFunction, ChatCallbacks.ValueConsumer {
    /**
     * A non-null callback result that is not a String throws ClassCastException.
     */
    override fun apply(o: Any?): String? = callback(o) as String?
    override fun accept(o: Any?) { callback(o) }
}
