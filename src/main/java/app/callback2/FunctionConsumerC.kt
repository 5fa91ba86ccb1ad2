package app.callback2

import chatcallbacks.ValueConsumer

/**
 * Consumer that forwards each accepted value to the given function.
 */
class FunctionConsumerC(val function: Function1<Any, Unit>) : ValueConsumer {
    /**
     * Each value goes directly to the function; its exceptions propagate unchanged.
     */
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
