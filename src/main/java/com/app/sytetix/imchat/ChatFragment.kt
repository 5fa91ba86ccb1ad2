package com.app.sytetix.imchat

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ChatEventObserver
import app.chat.ui.ChatTouchCollapseListener
import app.chat.ui.MessageListObserver
import app.chat.ui.VideoLoadCallback
import app.res.userScopedKey
import com.app.sytetix.appbeans.PrivacyLookFbEntity
import com.app.sytetix.appbeans.events.PrivacyLookFbEvent
import com.app.sytetix.imchat.msginfo.PrivacyMultipleFbMsg
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.appevents.EventImageUpLoad
import com.dalravia.lib.common.appevents.UIEventFbSendAsPrivacy
import com.app.cryptosignal.R
import com.app.sytetix.imchat.view.UnlockFbLayout
import com.app.sytetix.main.me.ProfileFbViewModel
import com.dalravia.lib.common.utils.SPUtils
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.curtimer.CurCountDownTimer
import com.dalravia.lib.common.utils.curtimer.IActionListener
import io.rong.imkit.conversation.MessageListAdapter
import io.rong.imkit.conversation.extension.InputMode
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.conversation.extension.RongExtensionViewModel
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel
import io.rong.imkit.feature.mention.IExtensionEventWatcher
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.FixedLinearLayoutManager
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.refresh.SmartRefreshLayout
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Message
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * The chat screen's body inside ChatActivity (the kit's conversation fragment as the app has it): the message list of
 * the conversation the activity was opened for (extras targetId, ConversationType), pull for history, the input bar
 * with its plugins, the new-message and scroll-to-bottom buttons, and the unlock bar over the list.
 */
class ChatFragment : Fragment(R.layout.fragment_fbls_chat), IViewProviderListener<UiMessage>, IActionListener {
    lateinit var mRongExtension: RongExtension
    lateinit var chatMsgRv: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var unreadMentionMessageNum: TextView
    lateinit var mNewMessageNum: TextView
    lateinit var scrollBottomBtn: ImageFilterView
    lateinit var fasUnlockLayout: UnlockFbLayout
    var adapter: MessageListAdapter? = null
    var messageViewModel: MessageViewModel? = null
    var extensionViewModel: RongExtensionViewModel? = null
    private var identifier: ConversationIdentifier? = null
    private val timers = HashMap<Int, CurCountDownTimer>()
    private var unlockDataSet = false

    // Every text sent from here passes the daily notification-permission check.
    private val sendWatcher = object : IExtensionEventWatcher {
        private val check by lazy {
            val ctx = requireContext()
            ChatFragmentInitChatSysNotifyCheckLambda(this@ChatFragment,
                Ref.IntRef().apply { element = SPUtils.getInt(ctx, userScopedKey("keySysNotifySendMsg5"), 0) },
                Ref.LongRef().apply { element = SPUtils.getLong(ctx, userScopedKey("keySysNotifySendMsgDate"), 0L) })
        }

        override fun onSendToggleClick(message: Message) {
            if (message.targetId == identifier?.targetId) check.invoke(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent: Intent = requireActivity().intent
        val targetId = intent.getStringExtra("targetId") ?: return
        val type = Conversation.ConversationType.valueOf(
            intent.getStringExtra("ConversationType").orEmpty().uppercase(Locale.ROOT))
        identifier = ConversationIdentifier.obtain(type, targetId, "")

        mRongExtension = view.findViewById(R.id.rc_extension)
        chatMsgRv = view.findViewById(R.id.rc_message_list)
        refreshLayout = view.findViewById(R.id.rc_refresh)
        unreadMentionMessageNum = view.findViewById(R.id.rc_mention_message_count)
        mNewMessageNum = view.findViewById(R.id.rc_new_message_number)
        scrollBottomBtn = view.findViewById(R.id.rc_scroll_bottom)
        fasUnlockLayout = view.findViewById(R.id.fasUnlockLayout)

        adapter = MessageListAdapter(this, this)
        chatMsgRv.layoutManager = FixedLinearLayoutManager(context)
        chatMsgRv.adapter = adapter
        chatMsgRv.setOnTouchListener(ChatTouchCollapseListener(this))
        refreshLayout.setOnRefreshListener { messageViewModel?.onRefresh() }
        refreshLayout.setOnLoadMoreListener { messageViewModel?.onLoadMore() }
        scrollBottomBtn.clickWithTrigger(block = ChatFragmentInitUnlockCallbackLambda3(this)::invoke)
        fasUnlockLayout.scrollToNext(ChatFragmentInitUnlockCallbackLambda2(this)::invoke)

        extensionViewModel = ViewModelProvider(this)[RongExtensionViewModel::class.java]
        extensionViewModel!!.inputModeLiveData.observe(viewLifecycleOwner) {
            chatMsgRv.post(VideoLoadCallback(this, true))
        }
        mRongExtension.bindToConversation(this, identifier)
        RongExtensionManager.getInstance().extensionEventWatcher.add(sendWatcher)

        // A tap on locked private media asks the server to open it (privacy/preview); the answer opens the row.
        profileViewModel().disposableHolder?.add(SimpleFbRxBus.observe(PrivacyLookFbEvent::class) { event ->
            if (event.uiMessage.content is PrivacyMultipleFbMsg) {
                profileViewModel().openPrivacyMultipleMessage(event.to_msgid, event.from_msgid, ChatFragmentSubscribeChatUiLambda2(this, event)::invoke)
            } else {
                profileViewModel().openPrivacyMessage(event.to_msgid, event.from_msgid, event.media_id, ChatFragmentSubscribeChatUiLambda1(this, event)::invoke)
            }
        })

        // Private send from the photo plugin: authority check, upload, album entry, then the end event.
        profileViewModel().disposableHolder?.add(SimpleFbRxBus.observe(UIEventFbSendAsPrivacy::class, ChatFragmentInitPhotoAsPrivacyLambda1(this)::invoke))
        profileViewModel().disposableHolder?.add(SimpleFbRxBus.observe(EventImageUpLoad::class, ChatFragmentInitPhotoAsPrivacyLambda2(this)::invoke))

        messageViewModel = ViewModelProvider(this)[MessageViewModel::class.java].apply {
            uiMessageLiveData.observe(viewLifecycleOwner, MessageListObserver(this@ChatFragment))
            pageEventLiveData.observe(viewLifecycleOwner, ChatEventObserver(this@ChatFragment, 0))
            bindConversation(identifier, arguments)
        }
    }

    /** Shows the conversation's messages; the unlock bar looks once, in the first list, for locked private media. */
    fun refreshList(list: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val messages = list as List<UiMessage>
        adapter?.setDataCollection(messages)
        if (!unlockDataSet && messages.isNotEmpty()) {
            unlockDataSet = true
            identifier?.let { fasUnlockLayout.setUnlockData(it.targetId, messages) }
        }
    }

    fun profileViewModel(): ProfileFbViewModel =
        ViewModelProvider(this, ProfileFbViewModel.ViewModelFactory())[ProfileFbViewModel::class.java]

    /** Back closes the plugin board first; false lets the activity close. */
    fun onBackPressed(): Boolean {
        if (extensionViewModel?.inputModeLiveData?.value == InputMode.MoreInputMode) {
            extensionViewModel!!.collapseExtensionBoard()
            return true
        }
        return false
    }

    override fun onViewClick(clickType: Int, data: UiMessage) {
        messageViewModel?.onViewClick(clickType, data)
    }

    override fun onViewLongClick(clickType: Int, data: UiMessage): Boolean =
        messageViewModel?.onViewLongClick(clickType, data) ?: false

    override fun getCountDownTimer(tag: Int): CurCountDownTimer? = timers.getOrPut(tag) { CurCountDownTimer().apply { startCountDown() } }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mRongExtension.onActivityPluginResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        mRongExtension.onRequestPermissionResult(requestCode, permissions.map { it }.toTypedArray(), grantResults)
    }

    override fun onStop() {
        super.onStop()
        messageViewModel?.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RongExtensionManager.getInstance().extensionEventWatcher.remove(sendWatcher)
        adapter?.onViewDestroy()
        timers.values.forEach { it.cancelCountDownAndRemoveListener() }
        // The bus subscriptions capture this view, so they end with it; onViewCreated adds them again.
        profileViewModel().disposableHolder?.clear()
    }

    companion object {
        /**
         * The server's answer to opening private media: an opened message keeps its state and the end of its viewing
         * time (del_time, seconds) in the message's expansion, which its row reads, and leaves the unlock bar; any
         * answer ends the waiting mark.
         */
        @JvmStatic
        fun handlePrivacyLook(fragment: ChatFragment, uiMessage: UiMessage, entity: PrivacyLookFbEntity) {
            val expansion = HashMap(uiMessage.expansion ?: emptyMap())
            expansion.remove("unlocking")
            if (entity.status > 0) {
                expansion["status"] = entity.status.toString()
                expansion["del_time"] = entity.delTime.toString()
            }
            uiMessage.expansion = expansion
            // an opened message leaves the unlock bar
            if (entity.status > 0) ChatFragmentInitUnlockCallbackLambda1(fragment).invoke(uiMessage.message.messageId)
            fragment.adapter?.let { it.notifyItemChanged(it.data.indexOf(uiMessage)) }
        }


        /** State of the long-press menu (read when it closes). */
        @JvmField
        var state: Int = 0

        /** Messages per page of history. */
        @JvmField
        val pageSize: Int = 20
    }
}
