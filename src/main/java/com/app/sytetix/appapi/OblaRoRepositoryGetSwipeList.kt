/*
 * Unwraps a swipe-list HttpResult into an ExploreFbEntity. It first refreshes rights from the
 * payload or the result, then throws FbApiException on failure. Otherwise it returns the data or
 * an instance built by reflection.
 */
package com.app.sytetix.appapi

import app.res.updateRight
import com.dalravia.lib.common.comentity.ExploreFbEntity
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

object OblaRoRepositoryGetSwipeList : (HttpResult<ExploreFbEntity>) -> ExploreFbEntity? {
    override fun invoke(result: HttpResult<ExploreFbEntity>): ExploreFbEntity? {
        // Payload rights are read only on success. Otherwise the result-level rights field is
        // used, so a failed call can still update rights.
        val rights = if (result.isSuccessful) result.data?.rights else null
        if (rights != null) {
            updateRight(rights)
        } else {
            val rightBean = result.rights
            if (rightBean != null) {
                updateRight(rightBean)
            }
        }
        // The rights update above has already run by the time a failure throws here.
        if (result.isSuccessful.not()) throw FbApiException(result.code, result.msg ?: "")
        // Without usable data, fall back to a fresh instance created through its declared constructor
        return (result.data as? ExploreFbEntity) ?: kotlin.runCatching {
            // Any reflection failure, including a missing no-arg constructor, becomes null via
            // getOrNull.
            ExploreFbEntity::class.java.getDeclaredConstructor()?.let {
                it.isAccessible = true
                it.newInstance()
            }
        }.getOrNull()
    }
}
