/*
 * Unwraps an untyped HttpResult for a like-item read. Failure throws FbApiException carrying the
 * code and message, with an empty string standing in for a null msg.
 */
package com.app.sytetix.appapi

import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

object OblaRoRepositoryLikeItemRead : (HttpResult<Any>) -> Any? {
    override fun invoke(result: HttpResult<Any>): Any? {
        if (result.isSuccessful.not()) {
            throw FbApiException(result.code, result.msg ?: "")
        }
        // Without data, fall back to a fresh instance created through its declared constructor
        return result.data ?: kotlin.runCatching {
            // Any is java.lang.Object, so this yields a bare object; an exception during
            // reflection is caught and gives null.
            Any::class.java.getDeclaredConstructor()?.let {
                it.isAccessible = true
                it.newInstance()
            }
        }.getOrNull()
    }
}
