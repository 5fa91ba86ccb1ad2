/*
 * Unwraps the user hide status from an account hide change result, throwing FbApiException with
 * the result code and message on failure.
 */
package com.app.sytetix.appapi

import com.dalravia.lib.common.comentity.UserHideStatusEntity
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

internal object ChangeAccountHideStatusMapper : (HttpResult<UserHideStatusEntity>) -> UserHideStatusEntity? {
    override fun invoke(result: HttpResult<UserHideStatusEntity>): UserHideStatusEntity? {
        if (!result.isSuccessful()) {
            throw FbApiException(result.code, result.msg.orEmpty())
        }
        val data: Any? = result.data
        // The is-check on an Any? value also turns away null, or a value of another runtime type
        // since generics are erased, sending both to the fallback.
        if (data is UserHideStatusEntity) return data
        // Without usable data, fall back to a default instance, or null if none can be created
        return try {
            UserHideStatusEntity::class.java.getDeclaredConstructor()
                .apply { isAccessible = true }
                .newInstance()
        } catch (e: Throwable) {
            null
        }
    }
}
