/*
 * Reports any error from the online-id query to the callback as false with a null list, ignoring
 * the throwable itself.
 */
package com.dalravia.lib.common.comrepository

import java.util.ArrayList

internal class QueryOnlineIdsFailure(
    private val block: (Boolean, ArrayList<String>?) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        block.invoke(false, null)
    }
}
