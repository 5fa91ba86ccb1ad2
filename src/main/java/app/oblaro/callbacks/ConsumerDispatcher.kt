package app.oblaro.callbacks

import io.reactivex.functions.Consumer
import com.dalravia.lib.common.comrepository.CommonRepository

/** Consumer: kind 0 passes the value to [function], any other kind hands both to [CommonRepository]. */
class ConsumerDispatcher(private val kind: Int, private val function: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(value: Any?) {
        // Only 0 calls function directly; every other value, negatives included, goes through
        // acceptPushTrace.
        when (kind) {
            0 -> function(value)
            else -> CommonRepository.acceptPushTrace(value, function)
        }
    }
}
