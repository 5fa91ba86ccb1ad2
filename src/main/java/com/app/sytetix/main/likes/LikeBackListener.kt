/*
 * Drops the user named by a like-back event from the fragment's list through
 * LikeFragment.removeUserById.
 */
package com.app.sytetix.main.likes

import com.app.sytetix.appbeans.events.UIEventLikeBack

class LikeBackListener(private val fragment: LikeFragment) : Function1<UIEventLikeBack, Unit> {
    override fun invoke(data: UIEventLikeBack) {
        LikeFragment.removeUserById(fragment, data.userId)
    }
}
