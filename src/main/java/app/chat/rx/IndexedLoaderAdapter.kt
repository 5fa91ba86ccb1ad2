/*
 * Wraps one function as both an RxJava Consumer and Function, with the path fixed by kind at
 * construction. In accept, the function's return value is discarded.
 */
package app.chat.rx

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.dalravia.lib.common.comrepository.CommonRepository
import com.dalravia.lib.common.fileload.UpdateManager

/**
 * kind 0 calls function directly; any other kind goes through the repository or update-manager
 * helpers.
 */
class IndexedLoaderAdapter(val kind: Int, val function: ((Any?) -> Any?)) : Consumer<Any?>,
    Function<Any?, Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> function(t)
            else -> CommonRepository.acceptOnlineIds(t, function)
        }
    }

    override fun apply(value: Any?): Any? {
        return when (kind) {
            // The result must be an ArrayList or null, or the cast throws ClassCastException. Kind
            // 1 instead returns whatever UpdateManager.mapToSingle produces.
            0 -> function(value) as ArrayList<*>?
            else -> UpdateManager.mapToSingle(value, function)
        }
    }
}
