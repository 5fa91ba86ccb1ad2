/*
 * Wraps a callback as an RxJava Consumer; index 0 calls it directly, and any other index, negative
 * included, takes the bus path.
 */
package app.adapters

import io.reactivex.functions.Consumer
import com.dalravia.lib.common.eventbus.SimpleFbRxBus

class IndexedConsumer2(
    val index: Int,
    val block: (Any?) -> Unit,
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (index) {
            0 -> block.invoke(value)
            // reads the bus instance before invoking the callback
            else -> SimpleFbRxBus.bus.let { block.invoke(value) }
        }
    }

}
