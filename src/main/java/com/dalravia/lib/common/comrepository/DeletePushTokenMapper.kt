package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

/**
 * Unwraps response data; an unsuccessful response throws FbApiException, with a null message
 * passed as empty.
 */
object DeletePushTokenMapper : (HttpResult<Any>) ->Any? {
    override fun invoke(it: HttpResult<Any>): Any? {
        if (!it.isSuccessful) {
            throw FbApiException(it.code, it.msg.orEmpty())
        }
        // Without data, fall back to a reflectively created instance (null if that fails)
        return it.data ?: runCatching {
            Any::class.java.getDeclaredConstructor().apply {
                this.isAccessible = true
            }.newInstance()
        }.getOrNull()
    }
}
