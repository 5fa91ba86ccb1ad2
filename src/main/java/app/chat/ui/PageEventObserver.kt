/*
 * Observer that turns page events from the message view model into actions on
 * OnlineSupportFbActivity's views. Each configured view processor is offered the event first, in
 * list order, and the first one that returns true consumes it. Otherwise the event's type picks
 * one action: end a refresh or load-more, show a toast, scroll the message list, finish the
 * activity, or ask whether to load local messages. The binding must be an OnlineSupportBinding and
 * the adapter and view model non-null.
 */
package app.chat.ui

import android.app.AlertDialog
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.sytetix.imchat.OnlineSupportFbActivity
import com.app.cryptosignal.R
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.event.Event
import io.rong.imkit.event.uievent.PageDestroyEvent
import io.rong.imkit.event.uievent.PageEvent
import io.rong.imkit.event.uievent.ScrollEvent
import io.rong.imkit.event.uievent.ScrollMentionEvent
import io.rong.imkit.event.uievent.ScrollToEndEvent
import io.rong.imkit.event.uievent.ShowLoadMessageDialogEvent
import io.rong.imkit.event.uievent.SmoothScrollEvent
import io.rong.imkit.event.uievent.ToastEvent
import io.rong.imkit.widget.refresh.constant.RefreshState
import app.ui.binding.OnlineSupportBinding

class PageEventObserver(private val activity: OnlineSupportFbActivity) : Observer<Any> {
    override fun onChanged(pageEvent: Any) {
        // Non-PageEvent values make this cast throw.
        val event = pageEvent as PageEvent
        val viewProcessors = RongConfigCenter.conversationConfig().viewProcessors

        //自定义 processor 处理逻辑
        for (processor in viewProcessors) {
            // Returning here skips all built-in handling below.
            if (processor.handlePageEvent(event)) {
                return
            }
        }
        if (event is Event.RefreshEvent) {
            val state = event.state
            // Refresh states other than these two are ignored.
            if (state === RefreshState.RefreshFinish) (activity.binding as OnlineSupportBinding).refreshLayout.finishRefresh() else if (state === RefreshState.LoadFinish) (activity.binding as OnlineSupportBinding).refreshLayout.finishLoadMore()
        } else if (event is ToastEvent) {
            val content = event.message
            // A null or empty message shows no toast.
            if (!TextUtils.isEmpty(content)) {
                val toast = Toast.makeText(activity, content, Toast.LENGTH_SHORT)
                toast.show()
            }
        } else if (event is ScrollToEndEvent) {
            (activity.binding as OnlineSupportBinding).supportRecyclerView.scrollToPosition(activity.messageAdapter!!.itemCount - 1)
        } else if (event is ScrollMentionEvent) {
            // Reports a scroll with zero dx and dy, so the view model reruns its scroll handling
            // against the current positions, with header and footer counts passed for offsetting.
            activity.messageViewModel!!.onScrolled((activity.binding as OnlineSupportBinding).supportRecyclerView, 0, 0, activity.messageAdapter!!.headersCount, activity.messageAdapter!!.footersCount)
        } else if (event is ScrollEvent) {
            // Only a LinearLayoutManager is scrolled; other managers leave the event unhandled.
            if ((activity.binding as OnlineSupportBinding).supportRecyclerView.layoutManager is LinearLayoutManager) {
                // Adding headersCount maps a message index to an adapter position: index 4 with 1
                // header scrolls to 5, pinned to the top by offset 0.
                val layoutManager = (activity.binding as OnlineSupportBinding).supportRecyclerView.layoutManager as LinearLayoutManager?
                layoutManager?.scrollToPositionWithOffset(event.position + activity.messageAdapter!!.headersCount, 0)
            }
        } else if (event is SmoothScrollEvent) {
            // Handled exactly like ScrollEvent, with a jump rather than an animated scroll.
            if ((activity.binding as OnlineSupportBinding).supportRecyclerView.layoutManager is LinearLayoutManager) {
                val layoutManager = (activity.binding as OnlineSupportBinding).supportRecyclerView.layoutManager as LinearLayoutManager?
                layoutManager?.scrollToPositionWithOffset(event.position + activity.messageAdapter!!.headersCount, 0)
            }
        } else if (event is PageDestroyEvent) {
            // Closes the screen when the page reports it is destroyed.
            activity.finish()
        } else if (event is ShowLoadMessageDialogEvent) {
            val callback = event.callback
            val messages = event.list
            // Both buttons get the event's callback and message list, so either choice reaches the
            // same callback through its own listener.
            AlertDialog.Builder(activity, 5)
                .setMessage(activity.getString(io.rong.sight.R.string.rc_load_local_message))
                .setPositiveButton(
                    activity.getString(io.rong.sight.R.string.rc_dialog_ok),
                    GetMessagesClickListener(callback, messages)
                )
                .setNegativeButton(
                    activity.getString(R.string.rc_cancel),
                    ErrorAskClickListener(callback, messages)
                )
                .show()
        }
    }
}
