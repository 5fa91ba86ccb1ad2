/*
 * Rx consumer that forwards each received value unchanged to the wrapped function; kind only
 * decides which member, if any, is read beforehand.
 */
package app.login

import io.reactivex.functions.Consumer
import com.app.sytetix.FlinGoApplication
import com.dalravia.lib.common.eventbus.SimpleFbRxBus

class EventFunctionConsumer(val kind: Int, val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                val i: Int = FlinGoApplication.DEFAULT_FLAG
            }
            1 -> {
            }
            else -> {
                val bus = SimpleFbRxBus.bus
            }
        }
        function(o)
    }
}
