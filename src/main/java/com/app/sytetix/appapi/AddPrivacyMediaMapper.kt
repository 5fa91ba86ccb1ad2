/*
 * Converts the HTTP result of adding privacy media into its FbMediaEntity: a failed result is
 * thrown as FbApiException, and a success with missing data yields a default-constructed entity,
 * or null when none can be made.
 */
package com.app.sytetix.appapi

import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

internal object AddPrivacyMediaMapper : (HttpResult<FbMediaEntity>) -> FbMediaEntity? {
    override fun invoke(result: HttpResult<FbMediaEntity>): FbMediaEntity? {
        if (!result.isSuccessful()) {
            throw FbApiException(result.code, result.msg.orEmpty())
        }
        val data: Any? = result.data
        if (data is FbMediaEntity) return data
        // Without usable data, fall back to a default instance, or null if none can be created
        return try {
            // Any no-argument constructor is used, private or not.
            FbMediaEntity::class.java.getDeclaredConstructor()
                .apply { isAccessible = true }
                .newInstance()
        } catch (e: Throwable) {
            null
        }
    }
}
