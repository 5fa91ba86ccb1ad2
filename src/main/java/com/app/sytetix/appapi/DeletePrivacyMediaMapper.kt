/*
 * Checks that a delete privacy media result succeeded and returns the server's message text, empty
 * when there is none; a failure is thrown as FbApiException.
 */
package com.app.sytetix.appapi

import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

internal object DeletePrivacyMediaMapper : (HttpResult<Any>) -> String {
    override fun invoke(result: HttpResult<Any>): String {
        if (!result.isSuccessful()) {
            throw FbApiException(result.code, result.msg.orEmpty())
        }
        return result.msg.orEmpty()
    }
}
