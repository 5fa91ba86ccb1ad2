/*
 * Wraps a Kotlin lambda as an RxJava Consumer that passes each item straight through.
 */
package app.callback2

import io.reactivex.functions.Consumer


class ActionConsumerAlt(val action: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) = action(t)
}
