/*
 * Handles the result of a Firebase sign-in task. Success leads to a forced ID-token refresh, whose
 * result goes to FbTokenCompleteListener; failure shows the activity's login error.
 */
package app.login.callbacks

import com.app.sytetix.logininfo.FbLoginActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser

class FbLoginCompleteListener(
    private val activity: FbLoginActivity
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            // If sign-in succeeded but there is no current user, nothing further happens and no
            // error is shown.
            activity.auth.currentUser?.let { user: FirebaseUser ->
                user.getIdToken(true)?.addOnCompleteListener(
                    FbTokenCompleteListener(
                        activity
                    )
                )
            }
        } else {
            activity.showLoginError(true)
        }
    }
}
