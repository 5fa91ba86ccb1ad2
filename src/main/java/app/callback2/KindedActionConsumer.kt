/*
 * Runs a lambda as an RxJava Consumer; kind 0 calls it at once, while every other kind first reads
 * WebMsgManager.pendingMessages and discards the value.
 */
package app.callback2

import io.reactivex.functions.Consumer
import com.dalravia.lib.common.webcore.WebMsgManager

class KindedActionConsumer(val kind: Int, val action: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> action(t)
            else -> {
                // touches WebMsgManager before running the action
                WebMsgManager.pendingMessages
                action(t)
            }
        }
    }

}
