/*
 * Unwraps the online-user query reply: on success the block gets true and the user list, with null
 * data replaced by an empty list.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.comentity.FbUserOnlineEntity
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

internal class QueryOnlineUserSuccess(
    private val block: (Boolean, ArrayList<FbUserOnlineEntity>?) -> Unit,
) : (HttpResult<ArrayList<FbUserOnlineEntity>>) -> Unit {
    override fun invoke(result: HttpResult<ArrayList<FbUserOnlineEntity>>) {
        if (result.isSuccessful) {
            block.invoke(true, result.data ?: arrayListOf())
        } else {
            // A failed result throws with the server code and message, empty if absent, so the
            // block is not called on this path.
            throw FbApiException(result.code, result.msg ?: "")
        }
    }
}
