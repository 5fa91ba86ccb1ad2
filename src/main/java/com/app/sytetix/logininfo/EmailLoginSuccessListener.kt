/*
 * Receives the email-login result, logs only whether it is null, and sets it as the view model's
 * user value, including when it is null.
 */
package com.app.sytetix.logininfo

import android.util.Log
import com.dalravia.lib.common.comentity.AuthUserEntity

internal class EmailLoginSuccessListener(private val viewModel: FbAccountViewModel) :
    (AuthUserEntity?) -> Unit {
    override fun invoke(entity: AuthUserEntity?) {
        Log.i(
            "loginByGoogle",
            if (entity != null) "login result received" else "login result empty"
        )
        viewModel.user.value = entity
    }
}
