/*
 * Unwraps a like-list HttpResult into a MixDataEntity, and throws FbApiException with the result's
 * code and message when the call was not successful.
 */
package com.app.sytetix.appapi

import com.app.sytetix.appbeans.MixDataEntity
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

object OblaRoRepositoryFetchLikeListData : (HttpResult<MixDataEntity>) -> MixDataEntity? {
    override fun invoke(result: HttpResult<MixDataEntity>): MixDataEntity? {
        if (result.isSuccessful.not()) {
            throw FbApiException(result.code, result.msg ?: "")
        }
        // Without usable data, fall back to a fresh instance created through its declared constructor
        return (result.data as? MixDataEntity) ?: kotlin.runCatching {
            // If MixDataEntity has no declared no-arg constructor or instantiation throws,
            // runCatching catches it and the caller receives null.
            MixDataEntity::class.java.getDeclaredConstructor()?.let {
                it.isAccessible = true
                it.newInstance()
            }
        }.getOrNull()
    }
}
