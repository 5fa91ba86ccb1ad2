/*
 * Stops the pull-to-refresh indicators of a ConversationFbFragment when a refresh event reports
 * LoadFinish or RefreshFinish. Both states end the header and the footer alike, and all other
 * states are ignored. Nothing happens while recyclerSupport is null.
 */
package com.app.sytetix.main.recentchat

import io.rong.imkit.event.Event
import io.rong.imkit.widget.refresh.constant.RefreshState

class RefreshEventObserver(
    private val fragment: ConversationFbFragment
) : (Event.RefreshEvent) -> Unit {

    override fun invoke(refreshEvent: Event.RefreshEvent) {
        val state = refreshEvent.state
        if (state == RefreshState.LoadFinish) {
            fragment.recyclerSupport?.onFooterRefreshComplete()
            fragment.recyclerSupport?.onHeaderRefreshComplete()
        } else if (state == RefreshState.RefreshFinish) {
            fragment.recyclerSupport?.onFooterRefreshComplete()
            fragment.recyclerSupport?.onHeaderRefreshComplete()
        }
    }
}
