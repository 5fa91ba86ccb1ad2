/*
 * Redraws every row of the fragment's list adapter whenever a nearby refresh event arrives.
 */
package com.app.sytetix.main.likes

import com.dalravia.lib.common.appevents.UIEventFbRefreshNearby

/**
 * Refresh Distance
 */
class NearbyRefreshListener(private val fragment: LikeFragment) :
    Function1<UIEventFbRefreshNearby, Unit> {
    override fun invoke(data: UIEventFbRefreshNearby) {
        // refresh Adapter
        fragment.recyclerSupport.adapter.notifyDataSetChanged()
    }
}
