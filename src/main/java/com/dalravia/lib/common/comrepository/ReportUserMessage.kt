/*
 * Maps a report reply to its message text, throwing FbApiException on failure; a null message
 * becomes an empty string in both cases.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

internal object ReportUserMessage : (HttpResult<Any>) -> String {

    override fun invoke(it: HttpResult<Any>): String {
        if (!it.isSuccessful)
            throw FbApiException(it.code, it.msg ?: "")
        return it.msg ?: ""
    }

}
