/*
 * On an online-status refresh event, re-binds list items through the notifyItemChanged extension,
 * using the fragment's adapter.
 */
package com.app.sytetix.main.likes

import com.dalravia.lib.common.appevents.RefreshOnlineFbUIEvent
import com.dalravia.lib.common.utils.exts.notifyItemChanged

/**
 * Refresh online status
 */
class OnlineRefreshListener(private val fragment: LikeFragment) :
    Function1<RefreshOnlineFbUIEvent, Unit> {
    override fun invoke(onlineData: RefreshOnlineFbUIEvent) {
        // Skipped when the list is empty, and any null in the recyclerView chain also ends the
        // call quietly.
        if (fragment.recyclerSupport.hasData()) {
            fragment.recyclerSupport?.recyclerView?.mRecyclerView?.apply {
                notifyItemChanged(
                    adapter = fragment.recyclerSupport.adapter
                )
            }
        }
    }
}
