/*
 * Applies a token-refresh reply to the session: a successful reply logs in with the returned user,
 * and a failed one logs out and toasts the message.
 */
package com.dalravia.lib.common.comrepository

import app.res.isLoginValid
import app.res.login
import app.res.logout
import com.dalravia.lib.common.comentity.AuthUserEntity
import com.dalravia.lib.common.comrepository.resultbean.HttpResult
import com.dalravia.lib.common.utils.ToastUtils

internal object RefreshTokenSuccess : (HttpResult<AuthUserEntity>) -> Unit {
    override fun invoke(result: HttpResult<AuthUserEntity>) {
        if (result.isSuccessful)
            // Login runs only when data is present and passes isLoginValid; otherwise a successful
            // reply changes nothing.
            result.data?.takeIf { isLoginValid(it) }?.let {
                login(it)
            }
        else {
            logout()
            ToastUtils.showToast(result.msg)
        }
    }
}
