/*
 * Passes the refresh layout's load-more gesture to the activity's messageViewModel.onLoadMore. It
 * does so only when that view model is non-null and activity.hasConversation is true, and
 * otherwise ignores the gesture.
 */
package app.chat.ui

import com.app.sytetix.imchat.OnlineSupportFbActivity
import io.rong.imkit.widget.refresh.api.RefreshLayout
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener

class ChatLoadMoreListener(val activity: OnlineSupportFbActivity) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.messageViewModel?.let {
            if (activity.hasConversation) {
                it.onLoadMore()
            }
        }
    }
}
