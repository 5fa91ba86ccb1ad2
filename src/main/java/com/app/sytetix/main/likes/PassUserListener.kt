/*
 * On a pass callback, removes that user from the fragment's list, then asks the repository to
 * recount the list totals.
 */
package com.app.sytetix.main.likes

import com.dalravia.lib.common.appevents.UIEventPassUserCallback
import com.dalravia.lib.common.comrepository.CommonRepository

class PassUserListener(private val fragment: LikeFragment) :
    Function1<UIEventPassUserCallback, Unit> {
    override fun invoke(delData: UIEventPassUserCallback) {
        LikeFragment.removeUserById(fragment, delData.userId)
        // Re-query the list counts
        CommonRepository.queryListNum()
    }
}
