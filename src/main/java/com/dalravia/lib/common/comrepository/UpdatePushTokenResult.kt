/*
 * Unwraps a push-token update reply: failure throws FbApiException with the code and message, and
 * success returns the data or a fresh Any.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

internal object UpdatePushTokenResult : (HttpResult<Any>) -> Any {

    override fun invoke(it: HttpResult<Any>): Any {
        if (!it.isSuccessful)
            throw FbApiException(it.code, it.msg ?: "")
        return it.data ?: Any()
    }

}
