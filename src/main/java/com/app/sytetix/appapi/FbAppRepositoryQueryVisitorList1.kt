/*
 * Unwraps the visitor list result into a MixDataEntity. An unsuccessful result throws
 * FbApiException with the code and the message, or an empty string if the message is null.
 */
package com.app.sytetix.appapi

import com.app.sytetix.appbeans.MixDataEntity
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

/**
 * 查询访客列表
 */
internal object FbAppRepositoryQueryVisitorList1 : Function1<HttpResult<MixDataEntity>, MixDataEntity?> {
    override fun invoke(result: HttpResult<MixDataEntity>): MixDataEntity? {
        val result1 = result
        if (result1.isSuccessful) {
            // Typed as Any? so the check tests the runtime object. For example, null data fails
            // the is check and takes the reflection path.
            val data: Any? = result1.data
            // 数据为空或类型不符时，反射创建默认实例，失败则返回 null
            return if (data is MixDataEntity) data
            else runCatching {
                MixDataEntity::class.java.getDeclaredConstructor()?.let {
                    it.isAccessible = true
                    it.newInstance()
                }
            }.getOrNull()
        }
        else throw FbApiException(result1.code, result1.msg ?: "")
    }
}
