package app.callback2

import io.reactivex.functions.Consumer

/**
 * Adapts a lambda to Consumer and passes every result, null included, straight through.
 */
class Function1ConsumerThird(@JvmField val callback: (Any?) -> Unit) :
    Consumer<Any?> {
    override fun accept(result: Any?) {
        callback.invoke(result)
    }
}
