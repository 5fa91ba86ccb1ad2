package app.oblaro.callbacks

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.dalravia.lib.common.comrepository.CommonRepository

/** Adapter that exposes a (Any?) -> Unit lambda as both
 *  Consumer and Function. */
class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any?>, Function<Any?, Any?> {

    override fun accept(value: Any?) {
        function.invoke(value)
    }

    /**
     * Unlike accept, apply hands function to applyDeletePushToken instead of calling it directly.
     */
    override fun apply(input: Any?): Any? = CommonRepository.applyDeletePushToken(input, function)
}
