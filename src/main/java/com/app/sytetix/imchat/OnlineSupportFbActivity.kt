/*
 * Runs a private chat between the user and the configured service account using the RongCloud IM
 * kit. onCreate builds the conversation identifier, sets up the message list, binds
 * MessageViewModel and registers observers, then wires the send and media buttons. Sent text goes
 * through the mention manager and extension watchers before IMCenter.sendMessage. Picked images or
 * videos come back in onActivityResult and go out through the kit's send managers. List updates
 * are held back while the RecyclerView scrolls or lays out, and the scroll listener applies them
 * once it is idle; lifecycle methods pair each setup with a teardown.
 */
package com.app.sytetix.imchat

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ActivityPostRunnable
import app.chat.ui.ActivityTouchListener
import app.chat.ui.ChatItemClickListener
import app.chat.ui.ChatLoadMoreListener
import app.chat.ui.ChatRefreshListener
import app.chat.ui.ChatScrollGestureListener
import chat.GestureItemTouchListener
import app.chat.ui.InputFocusListener
import app.chat.ui.KeyboardHeightListener
import app.chat.ui.PageEventObserver
import app.chat.ui.TypingStatusWatcher
import app.chat.ui.UiMessagesObserver
import app.ui.binding.OnlineSupportBinding
import app.login.DeferredStartRunnable
import app.login.attachTouchListener
import app.res.currentUserId
import tasks.ScrollToBottomTask
import com.app.sytetix.appbeans.FbImMsgAction
import com.app.sytetix.imchat.view.IMFbRefreshHeader
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.combase.FbBaseActivity
import com.dalravia.lib.common.routebase.bean.JumpAble
import com.dalravia.lib.common.utils.clickWithTrigger
import com.google.gson.Gson
import io.rong.common.RLog
import io.rong.imkit.IMCenter
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.MessageListAdapter
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel
import io.rong.imkit.feature.destruct.DestructManager
import io.rong.imkit.feature.mention.IExtensionEventWatcher
import io.rong.imkit.feature.mention.RongMentionManager
import io.rong.imkit.manager.SendImageManager
import io.rong.imkit.manager.SendMediaManager
import io.rong.imkit.model.UiMessage
import io.rong.imkit.picture.PictureSelector
import io.rong.imkit.picture.config.PictureMimeType
import io.rong.imkit.picture.tools.ToastUtils
import io.rong.imkit.utils.PermissionCheckUtil
import io.rong.imkit.utils.RongUtils
import io.rong.imkit.utils.keyboard.KeyboardHeightProvider
import io.rong.imkit.widget.FixedLinearLayoutManager
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlin.math.roundToLong

class OnlineSupportFbActivity : FbBaseActivity<OnlineSupportBinding>(), IViewProviderListener<UiMessage> {

    companion object {
        const val defaultPosition = 0
    }

    /**
     * Set true only when onCreate binds a valid conversation, and cleared again in onDestroy.
     */
    var hasConversation = false
    var messageAdapter: MessageListAdapter? = null
    /**
     * Set by updateMessages when the list is busy and consumed by scrollListener once scrolling
     * stops.
     */
    var deferredDataUpdate = false

    var profileViewModel: ProfileFbViewModel? = null
    var messageViewModel: MessageViewModel? = null
    /**
     * The window's own soft-input mode, captured in onStart before it is overridden and put back
     * in onStop.
     */
    var savedSoftInputMode = 0
    var targetId: String? = null
    /**
     * Focus state recorded in onPause so onResume can schedule a refocus after 200 ms.
     */
    var inputWasFocused = false
    /**
     * Exists only between onResume, which creates it on API 24+ outside multi-window mode, and
     * onPause, which stops it and nulls it.
     */
    var keyboardHeightProvider: KeyboardHeightProvider? = null

    var conversationIdentifier: ConversationIdentifier? = null
    /**
     * Records the last state requested through setInputFocus, not whether the view actually holds
     * focus.
     */
    var inputFocused = false

    /**
     * Kept as fields because they are registered with observeForever, and onDestroy must remove
     * these same instances.
     */
    var messageObserver = UiMessagesObserver(this)
    var pageEventObserver = PageEventObserver(this)

    /**
     * permissionRequestCode is passed to the permission request; mediaRequestCode is matched in
     * onActivityResult to find picker results.
     */
    var permissionRequestCode = 100861
    var mediaRequestCode = 100860

    override fun createBinding(inflater: LayoutInflater): OnlineSupportBinding {
        val binding = OnlineSupportBinding.inflate(inflater)
        return binding
    }

    /**
     * Works with updateMessages so a new message list is never applied mid-scroll.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // 0 is RecyclerView.SCROLL_STATE_IDLE.
            if(newState == 0){
                if(deferredDataUpdate){
                    deferredDataUpdate = false
                    // Reads the view model's current list rather than the one that was deferred,
                    // so the newest data is shown after several skipped updates.
                    updateMessages(messageViewModel!!.uiMessageLiveData.value!!)
                }
            }
        }
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Header and footer counts are passed along with the deltas, since the adapter's
            // positions include those extra rows.
            messageViewModel!!.onScrolled(
                recyclerView,
                dx,
                dy,
                messageAdapter!!.headersCount,
                messageAdapter!!.footersCount
            )
        }
    }

    val keyboardObserver = KeyboardHeightListener(this)

    /**
     * With hasFocus true this focuses the input and shows the keyboard. With false it hides the
     * keyboard and clears focus only when await is true; onPause passes true.
     */
    fun setInputFocus(hasFocus: Boolean, await: Boolean) {
        if (binding.editText == null) {
            return
        }
        // The input method service is taken from the application context.
        val inputMethodManager = (this.application.applicationContext.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager)
        if (hasFocus) {
            binding.editText.requestFocus()
            inputMethodManager.showSoftInput(binding.editText, 0)
        } else {
            inputMethodManager.hideSoftInputFromWindow(binding.editText.windowToken, 0)
            if (await) {
                binding.editText.clearFocus()
            }
        }
        // Stored even when the focus request does not succeed.
        inputFocused = hasFocus
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only successful picker results that carry data.
        if (resultCode == RESULT_OK && requestCode == mediaRequestCode && data != null) {
            val result = PictureSelector.obtainMultipleResult(data)
            if (result != null && result.size > 0) {
                // The first item's original-quality flag is used for every image in the batch.
                val isOriginal = result[0].isOriginal
                for (media in result) {
                    val mediaType = media.mimeType!!
                    // Items whose MIME type is neither image nor video are skipped silently.
                    if (mediaType.startsWith("image")) {
                        val targetId = conversationIdentifier
                        if (targetId != null) {
                            SendImageManager.getInstance()
                                .sendImage(targetId, media, isOriginal)
                            if (targetId.type == Conversation.ConversationType.PRIVATE) {
                                // The typing status is sent only for private conversations, and
                                // images use "RC:ImgMsg".
                                RongIMClient.getInstance().sendTypingStatus(targetId.type, targetId.targetId, "RC:ImgMsg")
                            }
                        }
                    } else if (mediaType.startsWith("video")) {
                        var uri = Uri.parse(media.path)
                        if (TextUtils.isEmpty(uri.scheme)) {
                            uri = Uri.parse("file://" + media.path)
                        }
                        val targetId = conversationIdentifier
                        if (targetId != null) {
                            SendMediaManager.getInstance().sendMedia(IMCenter.getInstance().context, targetId, uri, media.duration)
                            if (targetId.type == Conversation.ConversationType.PRIVATE) {
                                RongIMClient.getInstance().sendTypingStatus(targetId.type, targetId.targetId, "RC:SightMsg")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentUserId
        // The chat partner is always the configured service account, and the identifier is private
        // with an empty channel id.
        targetId = AppConfigManager.getServiceAccount()
        conversationIdentifier = ConversationIdentifier.obtain(Conversation.ConversationType.PRIVATE, targetId, "")
        applyStatusBarPadding()
        binding.titleView.text = getString(R.string.online_fbls_support_chat)
        binding.titleBackButton.clickWithTrigger { finish() }
        messageAdapter = MessageListAdapter(this, null)
        val rv = binding.supportRecyclerView
        rv?.apply {
            val layoutManager = FixedLinearLayoutManager(this@OnlineSupportFbActivity)
            // stackFromEnd keeps a short message list pinned to the bottom, as expected in a chat.
            layoutManager.stackFromEnd = true
            this.layoutManager = layoutManager
        }
        rv?.adapter = messageAdapter
        // With no item animator, replaced data shows at once and no change animations run.
        rv?.itemAnimator = null

        binding.refreshLayout.setOnTouchListener(ActivityTouchListener(this))
        messageAdapter?.setItemClickListener(ChatItemClickListener(this))

        val detector = GestureDetector(
            this,
            ChatScrollGestureListener(this)
        )
        rv?.addOnItemTouchListener(GestureItemTouchListener(detector))
        val refreshLayout = binding.refreshLayout
        // Pull-down refresh is on and load-more is off; both listeners are set further down.
        refreshLayout.isNestedScrollingEnabled = false
        refreshLayout.setRefreshHeader(IMFbRefreshHeader(this))
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(false)
        rv?.addOnScrollListener(scrollListener)
        // The send button starts disabled.
        binding.sendButton.isEnabled = false
        binding.editText.onFocusChangeListener = InputFocusListener(this)
        binding.editText.addTextChangedListener(TypingStatusWatcher(this))
        profileViewModel = ViewModelProvider(this).get(ProfileFbViewModel::class.java)
        messageViewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        val identifier = conversationIdentifier
        // The view model is bound only when the type is present and targetId is non-empty.
        // Otherwise the error is logged and hasConversation stays false.
        if (identifier!!.type != null && !targetId.isNullOrEmpty()) {
            messageViewModel?.bindConversation(identifier, null)
            hasConversation = true
        } else {
            RLog.e(simpleClassName, "Invalid intent data !!! Must put targetId and conversation type to intent.")
        }
        val viewModel = messageViewModel
        if(viewModel != null){
            // Each "data" entry in the expansion map is JSON parsed into FbImMsgAction, and its
            // action is handed to the app's route parser; other keys are ignored.
            viewModel.expansionLiveData.observe(this@OnlineSupportFbActivity) {
                val currentActivity = this@OnlineSupportFbActivity
                for ((key, value) in it!!) {
                    when (key) {
                        "data" -> {
                            val data: JumpAble? = Gson().fromJson(value, FbImMsgAction::class.java)
                            if (data != null) {
                                val action = data.action
                                AppFbContext.routeParser!!.parserRouteAction(currentActivity, action)
                            }
                        }
                    }
                }
            }
            // observeForever is not tied to the lifecycle, which is why onDestroy removes both
            // observers explicitly.
            viewModel.pageEventLiveData.observeForever(pageEventObserver)
            viewModel.uiMessageLiveData.observeForever(messageObserver)
            // ScrollToBottomTask is posted 200 ms later, after the first layout has had a chance
            // to run.
            postDelayedTask(ScrollToBottomTask(this@OnlineSupportFbActivity, 1), 200)
        }

        refreshLayout.setOnRefreshListener(ChatRefreshListener(this@OnlineSupportFbActivity))
        refreshLayout.setOnLoadMoreListener(ChatLoadMoreListener(this@OnlineSupportFbActivity))
        binding.sendButton.clickWithTrigger {
            val text = binding.editText.text.toString()
            // Rejects text that is empty or made only of characters at or below space, for example
            // "  \n". The field is then cleared and nothing is sent.
            if (TextUtils.isEmpty(binding.editText.text) || TextUtils.isEmpty(
                    text.trim { it <= ' ' }
                )
            ) {
                RLog.d(
                    simpleClassName,
                    "can't send empty content."
                )
                binding.editText.setText("")
                return@clickWithTrigger
            }
            val content = binding.editText.text.toString()
            // Over 5500 characters, a toast is shown and the text is left in place so the user can
            // shorten it.
            if (content.length > 5500) {
                ToastUtils.s(
                    this@OnlineSupportFbActivity,
                    getString(R.string.rc_fbls_message_too_long)
                )
                RLog.d(
                    simpleClassName,
                    "The text you entered is too long to send."
                )
                return@clickWithTrigger
            }
            // The input is cleared before sending; content keeps the text that was read.
            binding.editText.setText("")
            val message = TextMessage.obtain(content)

            if (DestructManager.isActive()) {
                val textSendLength = content.length
                // Burn time is 10 for up to 20 characters, plus 0.5 per extra character. For
                // example, 45 characters gives 10 + 25 × 0.5 = 22.5, which roundToLong rounds to
                // 23.
                val burnTime = if (textSendLength <= 20) {
                    10L
                } else {
                    (10 + (textSendLength - 20) * 0.5).roundToLong()
                }
                message.setDestruct(true)
                message.setDestructTime(burnTime)
            }

            val msg = Message.obtain(conversationIdentifier, message)
            // The mention manager and every registered extension watcher see the message before it
            // is sent.
            RongMentionManager.getInstance().onSendToggleClick(msg, binding.editText)
            if (RongExtensionManager.getInstance().extensionEventWatcher.size > 0) {
                val watchers: List<IExtensionEventWatcher> =
                    RongExtensionManager.getInstance().extensionEventWatcher
                for (watcher in watchers) {
                    watcher.onSendToggleClick(msg)
                }
            }
            // When destruct is active, the push text is the burn summary string; otherwise it is
            // null.
            val push: String? =
                if (DestructManager.isActive()) this@OnlineSupportFbActivity.resources.getString(R.string.rc_fbls_conversation_summary_content_burn) else null
            // Sent without a callback, so this code does not see whether the send succeeded or
            // failed.
            IMCenter.getInstance().sendMessage(
                msg,
                push,
                null,
                null as IRongCallback.ISendMessageCallback?
            )
        }

        binding.inputOpenMedia?.clickWithTrigger{
            val permissions: Array<String>?
            if (RongUtils.checkSDKVersionAndTargetIsTIRAMISU(this@OnlineSupportFbActivity)) {
                // Granular media permissions are requested only when the helper reports Tiramisu
                // targeting and the device runs API 33 or later. Every other case asks for
                // READ_EXTERNAL_STORAGE.
                permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
                } else {
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            } else {
                permissions = arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (PermissionCheckUtil.checkPermissions(this@OnlineSupportFbActivity, permissions)) {
                // Opens a single-selection gallery for images and videos in portrait, with GIFs
                // allowed. The result returns to onActivityResult under mediaRequestCode.
                PictureSelector.create(this@OnlineSupportFbActivity)
                    .openGallery(PictureMimeType.ofAll())
                    .loadImageEngine(RongConfigCenter.featureConfig().kitImageEngine)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .videoDurationLimit(RongIMClient.getInstance().videoLimitTime)
                    .maxSelectNum(1)
                    .actionUse(1)
                    .videoDurationLimit(15)
                    .previewVideo(true)
                    .crop(1)
                    .imageSpanCount(3)
                    .isGif(true)
                    .showPrivateCheckBox(false)
                    .showOriginalCheckBox(false)
                    .forResult(this@OnlineSupportFbActivity.mediaRequestCode)
            } else {
                // Only requests the permissions here; the gallery is not opened in this click.
                PermissionCheckUtil.requestPermissions(this@OnlineSupportFbActivity, permissions, this@OnlineSupportFbActivity.permissionRequestCode)
            }
        }
        val activeTouchView = binding.osActiveTouchView
        activeTouchView.let {
            // Attaches the touch listener to osActiveTouchView.
            attachTouchListener(activeTouchView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the scroll listener and both forever observers, so the view model no longer
        // holds references to this activity. It then tears down the view model and the adapter.
        binding.supportRecyclerView?.removeOnScrollListener(scrollListener)
        messageViewModel?.pageEventLiveData?.removeObserver(pageEventObserver)
        messageViewModel?.uiMessageLiveData?.removeObserver(messageObserver)
        messageViewModel?.onDestroy()
        hasConversation = false
        messageAdapter?.onViewDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops the keyboard height provider and drops its observer, so the next onResume starts
        // with a fresh one.
        keyboardHeightProvider?.let {
            it.stop()
            it.setKeyboardHeightObserver(null)
            keyboardHeightProvider = null
        }
        if(binding.editText != null){
            // Records focus before setInputFocus clears it, otherwise onResume would always see it
            // unfocused.
            inputWasFocused = binding.editText.isFocused
            setInputFocus(false, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Uses the same condition as onStart, so the provider exists only when the window is set
        // to ADJUST_NOTHING.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !isInMultiWindowMode) {
            val keyboardHeightProvider = KeyboardHeightProvider(this)
            this.keyboardHeightProvider = keyboardHeightProvider
            keyboardHeightProvider.setKeyboardHeightObserver(keyboardObserver)
        }
        // DeferredStartRunnable runs after 100 ms. The refocus runnable runs after 200 ms, and
        // only if the input was focused at pause.
        postDelayedTask(DeferredStartRunnable(this, 1), 100)
        if (inputWasFocused) {
            postDelayedTask(ActivityPostRunnable(this, 0), 200)
        }
    }

    override fun onStart() {
        super.onStart()
        // The current mode is saved first so onStop can restore it.
        savedSoftInputMode = this.window.attributes.softInputMode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !isInMultiWindowMode) {
            if (this.window != null) {
                // ADJUST_NOTHING is used when the keyboard height provider tracks the keyboard;
                // otherwise ADJUST_RESIZE lets the window shrink around it.
                this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
        } else {
            if (this.window != null) {
                this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        messageViewModel?.onStop()
        if (this.window != null) {
            this.window.setSoftInputMode(savedSoftInputMode)
        }
    }


    /**
     * Clicks and long clicks are forwarded to the view model, which must already exist.
     */
    override fun onViewClick(position: Int, data: UiMessage?) {
        this.messageViewModel!!.onViewClick(position, data)
    }

    override fun onViewLongClick(position: Int, data: UiMessage?): Boolean {
        return this.messageViewModel!!.onViewLongClick(position, data)
    }

    /**
     * Applies the list only when the RecyclerView is idle and not computing layout. Otherwise it
     * sets deferredDataUpdate and returns, and scrollListener re-applies the latest list once
     * scrolling stops.
     */
    fun updateMessages(messages: List<UiMessage>) {
        val listView = binding.supportRecyclerView!!
        val computingLayout = listView.isComputingLayout
        val scrollState = listView.scrollState
        if (computingLayout || scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            deferredDataUpdate = true
            return
        }
        messageAdapter!!.setDataCollection(messages)
    }

    override fun shouldSkipStatusBarPadding(): Boolean = true
}
