package app.callback2

import io.reactivex.functions.Consumer


/**
 * Consumer that forwards each accepted value to the given function.
 */
class FunctionConsumerC(val function: Function1<Any, Unit>) : Consumer<Any> {
    /**
     * Each value goes directly to the function; its exceptions propagate unchanged.
     */
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
