/*
 * Handles a successful One Tap BeginSignInResult: it switches the Google button to Loading, then
 * launches the returned pending intent under REQUEST_SIGN_IN, so the outcome arrives in
 * FbLoginActivity.onActivityResult.
 */
package com.app.sytetix.logininfo

import android.content.IntentSender
import com.app.sytetix.widgets.SUButtonStatus
import com.google.android.gms.auth.api.identity.BeginSignInResult
import app.ui.binding.LoginBinding

class SignInResultCallback(val activity: FbLoginActivity) :
    (BeginSignInResult) -> Unit {
    override fun invoke(result: BeginSignInResult) {
        try {

            (activity.binding as LoginBinding)
                .loginGoogle
                .setButtonStatus(SUButtonStatus.Loading)
            // If the intent cannot be sent, showLoginError replaces the Loading state and shows
            // the toast.
            activity.startIntentSenderForResult(
                result.pendingIntent.intentSender,
                activity.REQUEST_SIGN_IN,
                null,
                0,
                0,
                0,
                null
            )
        } catch (e: IntentSender.SendIntentException) {
            activity.showLoginError(true)
        }
    }

}
