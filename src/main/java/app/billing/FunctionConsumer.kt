/*
 * Adapts a lambda to an RxJava Consumer; every kind value forwards t to function unchanged.
 */
package app.billing

import io.reactivex.functions.Consumer


class FunctionConsumer(private val kind: Int, private val function: (Any?) -> Unit) :
    Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> function(t)
            else -> function(t)
        }
    }
}
