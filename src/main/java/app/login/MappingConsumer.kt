package app.login

import app.callbacks.ValueConsumer
import app.callbacks.ValueFunction
import com.dalravia.lib.common.comrepository.CommonRepository

/**
 * accept calls the function directly; apply delegates to CommonRepository with it.
 */
class MappingConsumer(val function: (Any?) -> Unit) : ValueConsumer, ValueFunction {
    override fun accept(o: Any?) {
        function(o)
    }

    override fun apply(o: Any?): Any? = CommonRepository.applyChatRecall(o, function)
}
