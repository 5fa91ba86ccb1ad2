/*
 * Removes the user with the given id from the fragment's list, then recounts the list totals.
 */
package com.app.sytetix.main.likes

import com.dalravia.lib.common.comrepository.CommonRepository

class RemoveUserStringAltListener(private val fragment: LikeFragment) :
    Function1<String?, Unit> {
    override fun invoke(removeUserId: String?) {
        // A null id throws here.
        LikeFragment.removeUserById(fragment, removeUserId!!)
        // Re-query the list counts
        CommonRepository.queryListNum()
    }
}
