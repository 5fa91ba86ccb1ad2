/*
 * Completes a token request: on success it passes the token string to the activity's account view
 * model for Google login, and otherwise it shows the login error.
 */
package app.login.callbacks

import com.app.sytetix.logininfo.FbLoginActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult

/**
 * getToken完成回调
 * 
 * 职责：
 * - 处理getToken任务的完成回调
 */
class FbTokenCompleteListener(
    private val activity: FbLoginActivity
) : OnCompleteListener<GetTokenResult> {

    override fun onComplete(task: Task<GetTokenResult>) {
        if (task.isSuccessful) {
            // A null token becomes an empty string, so loginByGoogle is still called.
            val tokenId = task.result.token ?: ""
            activity.accountViewModel.loginByGoogle(tokenId)
        } else {
            activity.showLoginError(true)
        }
    }
}
