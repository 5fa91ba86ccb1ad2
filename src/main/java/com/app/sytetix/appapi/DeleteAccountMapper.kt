package com.app.sytetix.appapi

import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

/**
 * A failed result throws FbApiException. Otherwise non-null data of any type is returned
 * unchanged.
 */
internal object DeleteAccountMapper : (HttpResult<Any>) -> Any? {
    override fun invoke(result: HttpResult<Any>): Any? {
        if (!result.isSuccessful()) {
            throw FbApiException(result.code, result.msg.orEmpty())
        }
        result.data?.let { return it }
        // Without data, fall back to a default instance, or null if none can be created
        return try {
            Any::class.java.getDeclaredConstructor()
                .apply { isAccessible = true }
                .newInstance()
        } catch (e: Throwable) {
            null
        }
    }
}
