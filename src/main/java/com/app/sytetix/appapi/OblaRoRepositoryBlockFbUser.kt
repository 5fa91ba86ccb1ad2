/*
 * Checks an HttpResult whose data is ignored. It returns only the message, empty when absent, or
 * throws FbApiException with the code and message on failure.
 */
package com.app.sytetix.appapi

import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

object OblaRoRepositoryBlockFbUser: (HttpResult<Any>) -> String {
    override fun invoke(result: HttpResult<Any>): String {
        if (result.isSuccessful.not()) throw FbApiException(result.code, result.msg ?: "")
        return result.msg ?: ""
    }
}
