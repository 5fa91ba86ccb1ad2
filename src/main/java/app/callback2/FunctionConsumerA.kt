package app.callback2

import io.reactivex.functions.Consumer


/**
 * Consumer that forwards each accepted value to the given function.
 */
class FunctionConsumerA(val function: Function1<Any, Unit>) : Consumer<Any> {
    /**
     * Values pass straight through; exceptions from the function reach accept's caller.
     */
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
