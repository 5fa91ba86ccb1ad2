/*
 * Maps the HTTP result of the open private message call to its PrivacyLookFbEntity payload. An
 * unsuccessful result throws FbApiException with the server code and message, using an empty
 * string when the message is null.
 */
package com.app.sytetix.appapi

import com.app.sytetix.appbeans.PrivacyLookFbEntity
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

/**
 * 开启私聊消息
 */
internal object FbAppRepositoryOpenPrivacyMessage1 : Function1<HttpResult<PrivacyLookFbEntity>, PrivacyLookFbEntity?> {
    override fun invoke(result: HttpResult<PrivacyLookFbEntity>): PrivacyLookFbEntity? {
        val result1 = result
        if (result1.isSuccessful) {
            val data: Any? = result1.data
            // 数据为空或类型不符时，反射创建默认实例，失败则返回 null
            return if (data is PrivacyLookFbEntity) data
            else runCatching {
                PrivacyLookFbEntity::class.java.getDeclaredConstructor()?.let {
                    // Makes a private no-argument constructor usable. A type without one throws
                    // inside runCatching, which gives null.
                    it.isAccessible = true
                    it.newInstance()
                }
            }.getOrNull()
        }
        else throw FbApiException(result1.code, result1.msg ?: "")
    }
}
