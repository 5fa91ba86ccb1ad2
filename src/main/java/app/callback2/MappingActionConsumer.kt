package app.callback2

import app.callback.ValueConsumer
import app.callback.ValueFunction
import com.dalravia.lib.common.webcore.WebMsgManager

class MappingActionConsumer(val action: (Any?) -> Any?) : ValueConsumer, ValueFunction {

    /**
     * accept discards the action's result; only apply returns it, after reading WebMsgManager.
     */
    override fun accept(t: Any?) {
        action(t)
    }

    override fun apply(x: Any?): Any? {
        WebMsgManager.pendingMessages
        return action(x)
    }
}
