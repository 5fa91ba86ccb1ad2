/*
 * On a successful result with ids, passes them to UserOnlineFbHelper.addOnlineUsers and, if that
 * returns anything, redraws the leading explore items.
 */
package com.app.sytetix.main.oblaro

import com.app.sytetix.imchat.UserOnlineFbHelper

internal class UserOnlineCallback(
    private val fragment: OblaRoFragment
    ) : (Boolean, ArrayList<String>?) -> Unit {
    override fun invoke(p1: Boolean, p2: ArrayList<String>?) {
        if (p1 && !p2.isNullOrEmpty() &&
            UserOnlineFbHelper.addOnlineUsers(p2).isNotEmpty()
        ) {
            // Refresh first two items when online users are found
            if (fragment.exploreAdapter.itemCount > 0) {
                // minOf caps the count: with one item, only position 0 changes.
                fragment.exploreAdapter.notifyItemRangeChanged(
                    0,
                    minOf(fragment.exploreAdapter.itemCount, 2)
                )
            }
        }
    }
}
