package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

/**
 * Success yields the data or a bare Object; failure throws FbApiException with the server code and
 * message.
 */
object MatchReadMapper : (HttpResult<Any>) ->Any? {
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
