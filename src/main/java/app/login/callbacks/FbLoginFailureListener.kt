/*
 * Reacts to a failed task by showing the login activity's error. Used as a Consumer, it instead
 * forwards each value to the target cast as a function, so the target must match the interface in
 * use.
 */
package app.login.callbacks

import io.reactivex.functions.Consumer
import com.app.sytetix.logininfo.FbLoginActivity
import com.google.android.gms.tasks.OnFailureListener

/**
 * 登录任务失败回调
 * 
 * 职责：
 * - 任务失败时提示登录错误
 * - 目标为函数时，将收到的值转交给该函数
 */
class FbLoginFailureListener(
    private val target: Any
) : OnFailureListener, Consumer<Any?> {

    /**
     * Any exception passes true to showLoginError; the exception itself is not inspected.
     */
    override fun onFailure(e: Exception) {
        val activity = target as FbLoginActivity
        activity.showLoginError(true)
    }

    override fun accept(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        val function = target as (Any?) -> Any?
        function(o)
    }
}
