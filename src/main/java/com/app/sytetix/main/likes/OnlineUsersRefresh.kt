/*
 * Receives online-user list changes, registers added users with UserOnlineFbHelper and redraws the
 * fragment's list items when that yields new entries.
 */
package com.app.sytetix.main.likes

import com.app.sytetix.imchat.UserOnlineFbHelper
import com.dalravia.lib.common.utils.exts.notifyItemChanged

/**
 * Online user list callback
 */
class OnlineUsersRefresh(private val fragment: LikeFragment) :
    Function2<Boolean, ArrayList<String>?, Unit> {

    override fun invoke(isAdd: Boolean, newOnlineList: ArrayList<String>?) {
        // Removals, null lists and empty lists are ignored; only additions go on.
        if (!isAdd || newOnlineList.isNullOrEmpty()) return
        // Get the newly added data
        val chooseDataList = UserOnlineFbHelper.addOnlineUsers(newOnlineList,)
        // No redraw when the helper reports nothing newly added.
        if (chooseDataList.isEmpty()) return
        // Refresh online status
        if (fragment.recyclerSupport.hasData()) {
            fragment.recyclerSupport?.recyclerView?.mRecyclerView?.apply {
                notifyItemChanged(
                    adapter = fragment.recyclerSupport.adapter
                )
            }
        }
    }

}
