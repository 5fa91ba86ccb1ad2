/*
 * Unwraps an HTTP result into its VisitorWlmNumFbEntity payload and throws FbApiException when the
 * result is not successful. A successful result with no data still yields an entity if one can be
 * built reflectively.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.comentity.VisitorWlmNumFbEntity
import com.dalravia.lib.common.comrepository.resultbean.FbApiException

object QueryListNumMapper :
    (com.dalravia.lib.common.comrepository.resultbean.HttpResult<VisitorWlmNumFbEntity>) ->VisitorWlmNumFbEntity? {
    override fun invoke(result: com.dalravia.lib.common.comrepository.resultbean.HttpResult<VisitorWlmNumFbEntity>): VisitorWlmNumFbEntity? {
        if (!result.isSuccessful) {
            // A missing message becomes an empty string, so the exception always gets non-null
            // text.
            throw FbApiException(result.code, result.msg.orEmpty())
        }
        // Without data, fall back to a reflectively created instance (null if that fails)
        return result.data  ?: runCatching{
            VisitorWlmNumFbEntity::class.java.getDeclaredConstructor().apply {
                // This also lets a private no-argument constructor be called.
                this.isAccessible = true
            }.newInstance()
        }.getOrNull()
    }
}
