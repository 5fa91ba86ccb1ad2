package app.billing

import io.reactivex.functions.Consumer


/**
 * Adapts a Kotlin lambda to Consumer, forwarding t as given, including null.
 */
class LambdaConsumer(private val lambda: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        lambda(t)
    }
}
