/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer; accept calls the same function with
 * the value for every index.
 */
package app.legal

import io.reactivex.functions.Consumer

class IndexedFunction1Consumer(index: Int, function: (Any?) -> Unit) : Consumer<Any?> {
    val index: Int = index
    val function: (Any?) -> Unit = function

    override fun accept(it: Any?) {
        when (index) {
            0 -> (function).invoke(it)
            1 -> (function).invoke(it)
            else -> (function).invoke(it)
        }
    }
}
