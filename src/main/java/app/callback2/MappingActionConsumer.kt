/*
 * Serves one lambda as both Consumer and Function: accept discards its result, while apply reads
 * WebMsgManager.pendingMessages first and returns it.
 */
package app.callback2

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.dalravia.lib.common.webcore.WebMsgManager

class MappingActionConsumer(val action: (Any?) -> Any?) : Consumer<Any?>, Function<Any?, Any?> {

    override fun accept(t: Any?) {
        action(t)
    }

    override fun apply(x: Any?): Any? {
        WebMsgManager.pendingMessages
        return action(x)
    }
}
