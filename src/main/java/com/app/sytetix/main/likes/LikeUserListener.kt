/*
 * On a like callback, removes that user from the fragment's list, then asks the repository to
 * recount the list totals.
 */
package com.app.sytetix.main.likes

import com.dalravia.lib.common.appevents.UIEventLikeUserCallback
import com.dalravia.lib.common.comrepository.CommonRepository

class LikeUserListener(private val fragment: LikeFragment) :
    Function1<UIEventLikeUserCallback, Unit> {
    override fun invoke(likeData: UIEventLikeUserCallback) {
        LikeFragment.removeUserById(fragment, likeData.userId)
        // Re-query the list counts
        CommonRepository.queryListNum()
    }
}
