package app.callback2

import chatcallbacks.ValueConsumer

/**
 * Consumer that forwards each accepted value to the given function.
 */
class FunctionConsumerB(val function: Function1<Any, Unit>) : ValueConsumer {
    /**
     * No filtering or catching; whatever the function throws escapes accept.
     */
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
