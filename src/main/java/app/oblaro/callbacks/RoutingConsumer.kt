package app.oblaro.callbacks

import io.reactivex.functions.Consumer
import com.dalravia.lib.common.comrepository.CommonRepository

/** Consumer: kind 0 passes the value to [function], any other kind hands both to [CommonRepository]. */
class RoutingConsumer(private val kind: Int, private val function: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(value: Any?) {
        // Same split as ConsumerDispatcher, but non-zero kinds route to acceptPushTraceError.
        when (kind) {
            0 -> function(value)
            else -> CommonRepository.acceptPushTraceError(value, function)
        }
    }
}
