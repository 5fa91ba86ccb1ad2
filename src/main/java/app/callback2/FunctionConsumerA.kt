package app.callback2

import chatcallbacks.ValueConsumer

/**
 * Consumer that forwards each accepted value to the given function.
 */
class FunctionConsumerA(val function: Function1<Any, Unit>) : ValueConsumer {
    /**
     * Values pass straight through; exceptions from the function reach accept's caller.
     */
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
