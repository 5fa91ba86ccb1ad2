/*
 * Wraps a Kotlin function as an RxJava Consumer; every kind calls the same function.
 */
package app.legal

import io.reactivex.functions.Consumer


class ConsumerAdapter(
    val kind: Int,
    val function: (Any) -> Unit,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> function(value)
            else -> function(value)
        }
    }
}
