/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, passing each accepted value
 * straight to it.
 */
package app.legal

import io.reactivex.functions.Consumer

class Function1Consumer(index: Int, function: (Any?) -> Unit) : Consumer<Any?> {
    val index: Int = index
    val function: (Any?) -> Unit = function

    override fun accept(it: Any?) {
        when (index) {
            0 -> (function).invoke(it)
            else -> (function).invoke(it)
        }
    }
}
