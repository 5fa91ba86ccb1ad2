/*
 * Completes a Firebase token request: on success the token string goes to the account view model's
 * Google login, otherwise the activity shows its login error.
 */
package app.login.callbacks

import com.app.sytetix.logininfo.FbLoginActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult

class TokenCompleteListener(@JvmField val activity: FbLoginActivity) : OnCompleteListener<GetTokenResult> {
    override fun onComplete(task: Task<GetTokenResult>) {
        if (task.isSuccessful) {
            val token = task.result.token
            activity.accountViewModel.loginByGoogle(token.toString())
        } else {
            activity.showLoginError(true)
        }
    }

}
