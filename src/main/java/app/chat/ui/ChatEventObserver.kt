/*
 * Routes LiveData emissions to one of two hosts chosen by kind. Kind 0 casts the host to
 * ChatFragment and the value to PageEvent; any other kind casts the host to GenderDatesFbActivity
 * and ignores the value. For the chat page, every registered view processor sees the event first,
 * and the first one that returns true consumes it. Otherwise the event's runtime type picks one
 * reaction: finishing a refresh, a toast, a scroll, the recall long-click dialog, closing the
 * page, a warning dialog, or a prompt to load local messages.
 */
package app.chat.ui

import android.app.AlertDialog
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.plugin.RecallMessageFilter
import app.ui.binding.ContentProfileGenderBinding
import com.app.sytetix.imchat.ChatFragment
import com.app.sytetix.imchat.chatext.RecallItemLongClickListener
import com.app.sytetix.logininfo.usersetting.GenderDatesFbActivity
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.utils.exts.toLongEx
import io.rong.imkit.MessageItemLongClickAction
import io.rong.imkit.MessageItemLongClickActionManager
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.messgelist.processor.IConversationUIRenderer
import io.rong.imkit.event.Event
import io.rong.imkit.event.uievent.PageDestroyEvent
import io.rong.imkit.event.uievent.PageEvent
import io.rong.imkit.event.uievent.ScrollEvent
import io.rong.imkit.event.uievent.ScrollMentionEvent
import io.rong.imkit.event.uievent.ScrollToEndEvent
import io.rong.imkit.event.uievent.ShowLoadMessageDialogEvent
import io.rong.imkit.event.uievent.ShowLongClickDialogEvent
import io.rong.imkit.event.uievent.ShowWarningDialogEvent
import io.rong.imkit.event.uievent.SmoothScrollEvent
import io.rong.imkit.event.uievent.ToastEvent
import io.rong.imkit.widget.dialog.OptionsPopupDialog
import io.rong.imkit.widget.refresh.constant.RefreshState
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.sight.R
import java.util.ArrayList

/**
 * 聊天页面事件观察，以及性别设置页按钮状态的观察
 */
class ChatEventObserver(private val host: Any,private val kind: Int) : Observer<Any?> {
    /**
     * The casts throw ClassCastException if the host or value does not match kind, so each
     * observer must be built with the kind of its host.
     */
    override fun onChanged(o: Any?) {
        when(kind){
            0->doObserve(host as ChatFragment,o as PageEvent)
            else->doObserve(host as GenderDatesFbActivity)
        }
    }
    /**
     * A null event throws at o!! as soon as one processor exists; with no processors it matches
     * none of the type checks and nothing happens.
     */
    private fun doObserve(hostFragment:ChatFragment,o:PageEvent?){
        val it = RongConfigCenter.conversationConfig().viewProcessors.iterator()
        while (it.hasNext()) {
            // Processors are asked in registration order, and the first one that returns true ends
            // handling, so later processors and the built-in branches below never see that event.
            if ((it.next() as IConversationUIRenderer).handlePageEvent(o!!)) {
                return
            }
        }
        // Refresh states other than RefreshFinish and LoadFinish are ignored.
        if (o is Event.RefreshEvent) {
            if (o.state == RefreshState.RefreshFinish) {
                hostFragment.refreshLayout.finishRefresh()
            } else if (o.state == RefreshState.LoadFinish) {
                hostFragment.refreshLayout.finishLoadMore()
            }
        } else if (o is ToastEvent) {
            val msg = (o as ToastEvent?)!!.message
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(hostFragment.context, msg, Toast.LENGTH_SHORT).show()
            }
        } else if (o is ScrollToEndEvent) {
            // Targets the last adapter position, so 20 items scroll to index 19.
            hostFragment.chatMsgRv.scrollToPosition(
                hostFragment.adapter?.itemCount?.minus(1)!!
            )
        } else if (o is ScrollMentionEvent) {
            // Zero scroll deltas are passed, so the view model is given only the current list
            // state, along with header and footer counts for mapping positions.
            hostFragment.messageViewModel!!.onScrolled(
                hostFragment.chatMsgRv,
                0,
                0,
                hostFragment.adapter!!.headersCount, hostFragment.adapter!!.footersCount
            )
        } else if (o is ScrollEvent) {
            // Event positions count data items only, so header rows are added: position 5 with 1
            // header becomes adapter position 6, pinned to the top with offset 0. Other layout
            // managers leave the list unmoved.
            if (hostFragment.chatMsgRv.layoutManager is LinearLayoutManager) {
                val layoutManager =
                    hostFragment.chatMsgRv.layoutManager as LinearLayoutManager?
                layoutManager?.scrollToPositionWithOffset(
                    (o as ScrollEvent?)!!.position + hostFragment.adapter!!.headersCount, 0
                )
            }
        } else if (o is SmoothScrollEvent) {
            // Handled the same way as ScrollEvent.
            if (hostFragment.chatMsgRv.layoutManager is LinearLayoutManager) {
                val layoutManager =
                    hostFragment.chatMsgRv.layoutManager as LinearLayoutManager?
                layoutManager?.scrollToPositionWithOffset(
                    (o as SmoothScrollEvent?)!!.position + hostFragment.adapter!!.headersCount, 0
                )
            }
        } else if (o is ShowLongClickDialogEvent) {
            val data = (o as ShowLongClickDialogEvent?)!!.bean
            // The list holds only the recall action, so the popup offers one option, and its index
            // 0 maps back to that action in the listener.
            val itemLongClickActions: ArrayList<MessageItemLongClickAction> =
                ArrayList()
            itemLongClickActions.add(
                MessageItemLongClickAction.Builder()
                    .titleResId(R.string.rc_dialog_item_message_recall)
                    .actionListener(RecallItemLongClickListener())
                    .showFilter(RecallMessageFilter())
                    .build()
            )
            val titles: MutableList<String> = ArrayList()
            for (action in itemLongClickActions) {
                titles.add(action.getTitle(
                    hostFragment.context
                ))
            }
            val dialog: OptionsPopupDialog =
                OptionsPopupDialog.newInstance(hostFragment.context, titles.toTypedArray())
                    .setOptionsPopupDialogListener(
                        LongClickOptionListener(itemLongClickActions, hostFragment, data)
                    )
            // The dialog and message are registered with the manager before the visibility checks
            // below, so the manager holds them even when the dialog is never shown.
            MessageItemLongClickActionManager.getInstance().setLongClickDialog(dialog)
            MessageItemLongClickActionManager.getInstance()
                .setLongClickMessage(data.uiMessage.message)
            dialog.setOnDismissListener(LongClickDialogDismissListener())
            // Stays false unless the privacy rule or the time-window rule below sets it.
            var isShow = false
            run {
                val uiMessage = data.uiMessage
                val message = uiMessage.message
                // Received messages never get the recall dialog.
                if (message.messageDirection == Message.MessageDirection.RECEIVE) return@run
                // Messages still being sent never get it either.
                if (message.sentStatus != null && message.sentStatus == Message.SentStatus.SENDING) {
                    return@run
                } else {
                    // With bit 32 of the global config set, the two listed object names may be
                    // recalled at any age while their expansion has no status key or a status that
                    // toLongEx (default 0) turns into 0.
                    if (((AppConfigManager.globalConfig?.config ?: 0) and 32) > 0) {
                        if (message.objectName == "connectfriends:privacy" || message.objectName == "connectfriends:privacy_multiple") {
                            // 扩展字段中没有 status 或 status 为 0 时，可直接撤回
                            var statusZero = true
                            val expansion = uiMessage.expansion
                            if (expansion != null) {
                                for ((key, value) in expansion) {
                                    if (key == "status") {
                                        // Only the first status key is read.
                                        statusZero = value!!.toLongEx(0L) == 0L
                                        break
                                    }
                                }
                            }
                            if (statusZero) {
                                isShow = true
                                return@run
                            }
                        }
                    }
                }
                // With bit 64 set, the time-window rule applies. It is reached when the privacy
                // rule did not apply or its status was non-zero.
                if (((AppConfigManager.globalConfig?.config ?: 0) and 64) > 0) {
                    // Subtracting deltaTime adjusts the local clock before it is compared with the
                    // message's sentTime.
                    val delta = RongIMClient.getInstance().deltaTime
                    val currentTime = System.currentTimeMillis() - delta
                    var time = -1
                    try {
                        time = RongConfigCenter.conversationConfig().rc_message_recall_interval
                    } catch (e: Resources.NotFoundException) {
                        e.printStackTrace()
                    }
                    // The interval is in seconds. With 120, a message sent 90 s ago gives 90000 ≤
                    // 120000 and is shown. If the lookup threw, time stays -1 and the limit
                    // becomes -1000 ms.
                    if (currentTime - uiMessage.message.sentTime > time * 1000) return@run
                    isShow = true
                }
            }
            if (isShow) {
                dialog.show()
            }
        } else if (o is PageDestroyEvent) {
            // A child back-stack entry is popped first. Only when that stack is empty is the
            // hosting activity finished, if there is one.
            val manager = hostFragment.childFragmentManager
            if (manager.backStackEntryCount > 0) {
                manager.popBackStack()
            } else if (hostFragment.activity != null) {
                hostFragment.requireActivity().finish()
            }
        } else if (o is ShowWarningDialogEvent) {
            val msg = o.message
            // The dialog cannot be cancelled, so only the OK button closes it.
            val builder = AlertDialog.Builder(hostFragment.activity)
            builder.setCancelable(false)
            val dialog = builder.create()
            dialog.show()
            val window = dialog.window
            // If there is no window, the dialog stays shown without the custom layout or OK
            // listener.
            if (window == null) return
            // The layout is set only after show(), replacing the dialog window's content.
            window.setContentView(R.layout.rc_cs_alert_warning)
            val tvMsg = window.findViewById<TextView>(R.id.rc_cs_msg)
            tvMsg.text = msg
            window.findViewById<View>(R.id.rc_btn_ok)
                .setOnClickListener(DismissAndExitListener(dialog, hostFragment))
        } else if (o is ShowLoadMessageDialogEvent) {
            val callback = (o as ShowLoadMessageDialogEvent?)!!.callback
            val list = (o as ShowLoadMessageDialogEvent?)!!.list
            // Both buttons are given the same callback and list, and the listener type chosen
            // decides whether local messages are fetched or a retry is asked for.
            AlertDialog.Builder(
                hostFragment.activity,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT
            )
                .setMessage(hostFragment.getString(R.string.rc_load_local_message))
                .setPositiveButton(
                    hostFragment.getString(R.string.rc_dialog_ok),
                    GetMessagesClickListener(callback, list)
                )
                .setNegativeButton(
                    hostFragment.getString(com.app.cryptosignal.R.string.rc_cancel),
                    ErrorAskRetryClickListener(callback, list)
                )
                .show()
        }
    }

    /**
     * The observed value is unused: any emission activates the continue button and re-enables both
     * selectors.
     */
    private fun doObserve(activity: GenderDatesFbActivity) {
        (activity.binding as ContentProfileGenderBinding).run {
            profileSexContinue.setButtonStatus(SUButtonStatus.Activated)
            profileGenderSelector.setEnabled(true)
            profileSexSelector.setEnabled(true)
        }
    }
}
