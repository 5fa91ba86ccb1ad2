/*
 * Unwraps an upload reply into its UploadDataBean, throwing FbApiException with the server code
 * and message when the result is not successful.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.comentity.UploadDataBean
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

internal object UploadFileResult : (HttpResult<UploadDataBean>) -> UploadDataBean? {

    override fun invoke(it: HttpResult<UploadDataBean>): UploadDataBean? {
        if (!it.isSuccessful)
            throw FbApiException(it.code, it.msg ?: "")
        // Without data, build an empty bean through its no-arg constructor; null if that fails
        return it.data ?: runCatching {
            val constructor = UploadDataBean::class.java.getDeclaredConstructor()
            // Lets newInstance call a non-public no-arg constructor; a missing constructor or a
            // failed instantiation is caught by runCatching.
            constructor.isAccessible = true
            constructor.newInstance()
        }.getOrNull()
    }

}
