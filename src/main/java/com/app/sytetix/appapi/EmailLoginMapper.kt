package com.app.sytetix.appapi

import com.dalravia.lib.common.comentity.AuthUserEntity
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult
import app.res.isLoginValid
import app.res.login

internal object EmailLoginMapper : (HttpResult<AuthUserEntity>) -> AuthUserEntity? {
    override fun invoke(result: HttpResult<AuthUserEntity>): AuthUserEntity? {
        if (result.isSuccessful()) {
            // login runs before the validity check, so it receives non-null data even when the
            // check then rejects it.
            result.data?.let(::login)
            // Turn the result into a failure when the login data is not valid
            if (!isLoginValid(result.data)) {
                // Setting the code before the second isSuccessful check is what lets an invalid
                // login throw FbApiException with -101.
                result.code = -101
            }
        }
        if (!result.isSuccessful()) {
            throw FbApiException(result.code, result.msg.orEmpty())
        }
        val data: Any? = result.data
        if (data is AuthUserEntity) return data
        // Without usable data, fall back to a default instance, or null if none can be created
        return try {
            AuthUserEntity::class.java.getDeclaredConstructor()
                .apply { isAccessible = true }
                .newInstance()
        } catch (e: Throwable) {
            null
        }
    }
}
