package app.oblaro.callbacks

import com.dalravia.lib.common.comrepository.CommonRepository
import functions.ValueConsumer
import functions.ValueFunction

/** Adapter that exposes a (Any?) -> Unit lambda as both
 *  ValueConsumer and ValueFunction. */
class FunctionConsumer(private val function: (Any?) -> Unit) : ValueConsumer, ValueFunction {

    override fun accept(value: Any?) {
        function.invoke(value)
    }

    /**
     * Unlike accept, apply hands function to applyDeletePushToken instead of calling it directly.
     */
    override fun apply(input: Any?): Any? = CommonRepository.applyDeletePushToken(input, function)
}
