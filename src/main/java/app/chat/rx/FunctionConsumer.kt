package app.chat.rx

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin lambda to Consumer; each value is passed on unchanged.
 */
class FunctionConsumer(val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
