package app.callback2

import io.reactivex.functions.Consumer
import callbacks.Action
import app.push.ReflectionHelper.Subscription

/**
 * Generic consumer wrapper that delegates acceptance to an arbitrary function.
 */
class Function1Consumer<T>(val delegate: Any) : Consumer<Any>, Action.Invocable {
    override fun accept(t: Any) {
        // The delegate must be a one-argument function; anything else throws ClassCastException on
        // the first accept.
        val function = delegate as (Any) -> Unit
        function.invoke(t)
    }

    /**
     * The argument must be a Subscription, or the cast throws.
     */
    override fun invoke(p1: Any?) {
        (p1 as Subscription).unsubscribe()
    }
}
