package app.callback2

import io.reactivex.functions.Consumer


/**
 * Consumer that forwards each accepted value to the given function.
 */
class FunctionConsumerB(val function: Function1<Any, Unit>) : Consumer<Any> {
    /**
     * No filtering or catching; whatever the function throws escapes accept.
     */
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
