/*
 * Drops a blocked user from the fragment's list through LikeFragment.removeUserById.
 */
package com.app.sytetix.main.likes

import com.app.sytetix.appbeans.events.UIEventFbUserBlock

class UserBlockListener(private val fragment: LikeFragment) :
    Function1<UIEventFbUserBlock, Unit> {
    override fun invoke(block: UIEventFbUserBlock) {
        LikeFragment.removeUserById(fragment, block.userId)
    }

}
