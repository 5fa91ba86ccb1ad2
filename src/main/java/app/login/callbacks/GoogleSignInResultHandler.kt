/*
 * Turns the Google sign-in activity result into the next login step for the target activity.
 * RESULT_OK extracts the signed-in account and passes its ID token to firebaseAuthWithGoogle.
 * RESULT_CANCELED re-enables the Google button and picks the error display. Any other code shows
 * the error. Used as a Consumer, it instead forwards each value to the target cast as a function.
 */
package app.login.callbacks

import io.reactivex.functions.Consumer
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.app.sytetix.logininfo.FbLoginActivity
import com.app.sytetix.widgets.SUButtonStatus
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import app.ui.binding.LoginBinding
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes

/**
 * Google登录结果处理回调
 * 
 * 职责：
 * - 处理Google登录流程的Activity结果
 * - 目标为函数时，将收到的值转交给该函数
 */
class GoogleSignInResultHandler(
    private val target: Any
) : ActivityResultCallback<ActivityResult>, Consumer<Any?> {

    override fun onActivityResult(result: ActivityResult) {
        val activity = target as FbLoginActivity
        val resultCode = result.resultCode

        when (resultCode) {
            Activity.RESULT_OK -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                try {
                    // getResult throws ApiException when the sign-in task failed; a null ID token
                    // is passed on as an empty string.
                    val account = task.getResult(ApiException::class.java)!!
                    activity.firebaseAuthWithGoogle(account.idToken ?: "")
                } catch (e: ApiException) {
                    // Branches on the activity result code, not on the exception; whichever branch
                    // runs, showLoginError(true) follows.
                    when (resultCode) {
                        12500, 12501, 12502 -> {
                        }

                        else -> GoogleSignInStatusCodes.getStatusCodeString(resultCode)
                    }
                    activity.showLoginError(true)
                }
            }

            Activity.RESULT_CANCELED -> {
                val binding = activity.binding as LoginBinding
                // Sets the Google button back to Activated so the user can start sign-in again.
                binding.loginGoogle.setButtonStatus(SUButtonStatus.Activated)
                // If this call throws an ApiException, status 12501 shows the error with false and
                // any other status shows it with true. If nothing throws, no error is shown.
                try {
                    GoogleSignIn.getSignedInAccountFromIntent(result.data) // 结果未使用
                } catch (e: ApiException) {
                    // 12501: 用户取消登录
                    if (e.statusCode != 12501) {
                        activity.showLoginError(true)
                    } else {
                        activity.showLoginError(false)
                    }
                }
            }

            else -> {
                activity.showLoginError(true)
            }
        }
    }

    override fun accept(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        val function = target as (Any?) -> Any?
        function(o)
    }
}
