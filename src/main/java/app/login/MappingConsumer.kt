/*
 * An Rx consumer that calls the wrapped function, and a mapper whose result comes from
 * CommonRepository.applyChatRecall with that same function.
 */
package app.login

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.dalravia.lib.common.comrepository.CommonRepository

class MappingConsumer(val function: (Any?) -> Unit) : Consumer<Any?>, Function<Any?, Any?> {
    override fun accept(o: Any?) {
        function(o)
    }

    override fun apply(o: Any?): Any? = CommonRepository.applyChatRecall(o, function)
}
