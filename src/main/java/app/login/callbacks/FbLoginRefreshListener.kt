package app.login.callbacks

import com.app.sytetix.logininfo.FbLoginActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

/**
 * On success, refreshes the current user's ID token and hands the result to TokenCompleteListener;
 * otherwise shows the login error.
 */
class FbLoginRefreshListener(
    private val activity: FbLoginActivity
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            // A successful task is assumed to leave a signed-in user; a null currentUser throws
            // here instead of showing the error.
            val currentUser = activity.auth.currentUser!!
            // Passing true forces a fresh token rather than reusing a cached one.
            currentUser.getIdToken(true).addOnCompleteListener(
                TokenCompleteListener(activity)
            )
        } else {
            activity.showLoginError(true)
        }
    }
}
