/*
 * Unwraps the result of the call that opens multiple private messages into a PrivacyLookFbEntity.
 * An unsuccessful result throws FbApiException, just as in the single-message mapper.
 */
package com.app.sytetix.appapi

import com.app.sytetix.appbeans.PrivacyLookFbEntity
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

/**
 * 开启私聊多消息
 */
internal object FbAppRepositoryOpenPrivacyMultipleMessage1 : Function1<HttpResult<PrivacyLookFbEntity>, PrivacyLookFbEntity?> {
    override fun invoke(result: HttpResult<PrivacyLookFbEntity>): PrivacyLookFbEntity? {
        val result1 = result
        if (result1.isSuccessful) {
            // Declared as Any? so that the is check tests the runtime object, because the generic
            // argument is erased at runtime.
            val data: Any? = result1.data
            // 数据为空或类型不符时，反射创建默认实例，失败则返回 null
            return if (data is PrivacyLookFbEntity) data
            else runCatching {
                PrivacyLookFbEntity::class.java.getDeclaredConstructor()?.let {
                    it.isAccessible = true
                    it.newInstance()
                }
            }.getOrNull()
        }
        else throw FbApiException(result1.code, result1.msg ?: "")
    }
}
