/*
 * Rx consumer whose kind decides delivery: kinds 0, 1 and 2 call the wrapped function directly,
 * with 0 and 1 first reading a member of FbSplashActivity or IMFbCore, while kind 3 or -1, for
 * example, takes the repository path instead.
 */
package app.login

import io.reactivex.functions.Consumer
import com.app.sytetix.FbSplashActivity
import com.app.sytetix.imchat.IMFbCore
import com.dalravia.lib.common.comrepository.CommonRepository

class RepositoryFunctionConsumer(val kind: Int, val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                FbSplashActivity.defaultValue
                function(o)
            }
            1 -> {
                val lazy = IMFbCore.instanceLazy
                function(o)
            }
            2 -> {
                function(o)
            }
            // Any other kind hands the value to the repository along with the callback.
            else -> CommonRepository.deliverToCallback(o, function)
        }
    }
}
