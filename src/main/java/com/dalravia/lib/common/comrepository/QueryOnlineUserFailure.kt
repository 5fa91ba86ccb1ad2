/*
 * Reports any error from the online-user query to the callback as false with a null list; the
 * throwable itself is ignored.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.comentity.FbUserOnlineEntity

internal class QueryOnlineUserFailure(
    private val block: (Boolean, ArrayList<FbUserOnlineEntity>?) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        block.invoke(false, null)
    }
}
