/*
 * Unwraps the result of the user simple info call into a list of UserEntity. An unsuccessful
 * result throws FbApiException with the server code and message.
 */
package com.app.sytetix.appapi

import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

/**
 * 查询用户简单信息
 */
internal object FbAppRepositoryQueryUserSimpleInfos1 : Function1<HttpResult<List<UserEntity>>, List<UserEntity>?> {
    /**
     * The cast to List<UserEntity> cannot check the element type, so an element of the wrong type
     * fails only when it is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: HttpResult<List<UserEntity>>): List<UserEntity>? {
        val result1 = result
        if (result1.isSuccessful) {
            val data: Any? = result1.data
            // 数据为空或类型不符时，反射创建默认实例，失败则返回 null
            return if (data is List<*>) data as List<UserEntity>
            else runCatching {
                // List is an interface with no constructor, so this throws. runCatching catches
                // it, and null data gives null.
                List::class.java.getDeclaredConstructor()?.let {
                    it.isAccessible = true
                    it.newInstance()
                }
            }.getOrNull() as List<UserEntity>?
        }
        else throw FbApiException(result1.code, result1.msg ?: "")
    }
}
