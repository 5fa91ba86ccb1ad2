/*
 * Extracts the untyped payload of the support message list call. An unsuccessful result throws
 * FbApiException with the server code and message.
 */
package com.app.sytetix.appapi

import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

/**
 * 查询消息列表
 */
internal object FbAppRepositoryQuerySupportMsgList1 : Function1<HttpResult<Any>, Any?> {
    override fun invoke(result: HttpResult<Any>): Any? {
        val result1 = result
        if (result1.isSuccessful) {
            val data: Any? = result1.data
            // 数据为空时，反射创建默认实例，失败则返回 null
            return if (data != null) data
            else runCatching {
                // Any maps to java.lang.Object, which has a public no-argument constructor, so
                // null data becomes a new Object rather than null.
                Any::class.java.getDeclaredConstructor()?.let {
                    it.isAccessible = true
                    it.newInstance()
                }
            }.getOrNull()
        }
        else throw FbApiException(result1.code, result1.msg ?: "")
    }
}
