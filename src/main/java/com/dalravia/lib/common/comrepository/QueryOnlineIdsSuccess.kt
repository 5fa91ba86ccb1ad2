/*
 * Unwraps the online-id query reply: on success the block gets true and the id list, with null
 * data replaced by an empty list; on failure FbApiException is thrown instead.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

internal class QueryOnlineIdsSuccess(
    private val block: (Boolean, ArrayList<String>?) -> Unit,
) : (HttpResult<ArrayList<String>>) -> Unit {
    override fun invoke(result: HttpResult<ArrayList<String>>) {
        if (result.isSuccessful) {
            block.invoke(true, result.data ?: arrayListOf())
        } else {
            throw FbApiException(result.code, result.msg ?: "")
        }
    }
}
