package app.callback2

import io.reactivex.functions.Consumer


/**
 * Consumer that forwards each accepted value to the given function.
 */
class FunctionConsumerD(val function: Function1<Any, Unit>) : Consumer<Any> {
    /**
     * Values are forwarded unfiltered; exceptions from the function reach the caller.
     */
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
