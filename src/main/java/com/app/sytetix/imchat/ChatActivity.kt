/*
 * Runs one IM conversation screen: it reads the target id and conversation type from the launching
 * intent, inflates the layout that holds ChatFragment, and fills the title bar with a name,
 * avatar, online state, age and address. Three bus subscriptions, kept in the profile view model's
 * disposable holder, react to blocks, IM pay locks and online refreshes. The activity-scoped
 * ConversationViewModel swaps the title for a typing label. setPageTitle reads cached user or
 * group info, and the user data observer posts a ChatActivityTask to the UI thread whenever the
 * target's info changes. onDestroy clears the subscriptions, removes that observer and resets the
 * shared session key.
 */
package com.app.sytetix.imchat

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import app.chat.ui.ChatActivityTask
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.FbImUserExtraEntity
import com.app.sytetix.appbeans.FbPayIntent
import com.app.sytetix.appbeans.events.UIEventFbUserBlock
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.RefreshOnlineFbUIEvent
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.comentity.UserRightBean
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.GsonUtil
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.show
import app.res.loadImage
import io.rong.imkit.activity.RongBaseActivity
import io.rong.imkit.conversation.ConversationViewModel
import io.rong.imkit.model.TypingInfo
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo
import app.chat.rx.ChatBackClickListener
import app.push.ReflectionHelper
import app.statusbar.StatusBarUtils
import java.util.Locale

/**
 * 聊天页面
 */
class ChatActivity : RongBaseActivity() {
    /**
     * Set once in onCreate from the layout; onKeyDown asks it whether the back press was consumed.
     */
    var chatFragment: ChatFragment? = null
    private var conversationType: Conversation.ConversationType? = null
    /**
     * Holds the peer's user id or the group id; the delete, profile and report actions also read
     * it.
     */
    var targetId: String? = null

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stops screenshots of the whole window and keeps it off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        if (intent != null) {
            targetId = intent.getStringExtra("targetId")
            // The session holds this key for the life of the conversation; onDestroy resets it to
            // an empty string.
            UserSessionManager.userKey = targetId.orEmpty()
            val type = intent.getStringExtra("ConversationType")
            // Without a type, onCreate stops here, so no layout, title, observers or subscriptions
            // are set up.
            if (TextUtils.isEmpty(type)) {
                return
            }
            // Locale.ROOT keeps the casing the same on every device, so "private" becomes PRIVATE;
            // a name that matches no constant makes valueOf throw.
            conversationType = ConversationType.valueOf(
                type?.uppercase(Locale.ROOT).orEmpty()
            )
        }

        // The layout must exist before statusBarInit and setPageTitle look up their views.
        setContentView(R.layout.content_fbls_chat)
        statusBarInit()
        setPageTitle()

        val fragment = supportFragmentManager.findFragmentById(R.id.chatFragmentLayout)
        // The cast throws if the container does not hold a ChatFragment.
        chatFragment = fragment as ChatFragment

        mTitleBar.setOnBackClickListener(ChatBackClickListener(this, 2))

        // Leave the chat once the peer has been blocked
        _viewModel?.disposableHolder?.add(SimpleFbRxBus.observe(UIEventFbUserBlock::class) {
            if (targetId.orEmpty() == it.userId) {
                IMFbCore.removePrivateConversation(targetId.orEmpty())
                finish()
            }
        })

        // Send non-VIP users to the pay page while IM is locked
        _viewModel?.disposableHolder?.add(SimpleFbRxBus.observe(UserRightBean::class) { userRight ->
            val needPay = userRight.im_lock_type == 1
            val isVip = userRight.vip > 0
            if (needPay && !isVip) {
                val entity = RouteActionEntity(1006)
                val constructor = FbPayIntent::class.java.getDeclaredConstructor()
                constructor.isAccessible = true
                val payIntent = ReflectionHelper.newInstance(
                    constructor, arrayOf<Any>(), "null cannot be cast to non-null type kotlin.Any", entity
                ) as FbPayIntent
                payIntent.type = 0
                payIntent.event_from = 37
                // The pay intent's fields are set before the entity goes to the route parser; a
                // null parser makes this throw.
                AppFbContext.routeParser!!.parserRouteAction(this@ChatActivity, entity)
            }
        })

        _viewModel?.disposableHolder?.add(SimpleFbRxBus.observe(RefreshOnlineFbUIEvent::class) {
            // Group and other conversation types ignore online refreshes.
            if (!targetId.isNullOrEmpty() && conversationType == ConversationType.PRIVATE) {
                mTitleBar.setOnline(UserOnlineFbHelper.isOnline(targetId!!))
            }
        })

        val fbViewModel = ViewModelProvider(this)[ConversationViewModel::class.java]
        fbViewModel.typingStatusInfo.observe(this) { info ->
            if (info == null) {
                return@observe
            }
            // Drops typing updates meant for other conversations; enum constants are singletons,
            // so an identity check is enough.
            if (info.conversationType !== conversationType || targetId != info.targetId) {
                return@observe
            }
            // A null list means nobody is typing, so the normal title view comes back.
            if (info.typingList == null) {
                mTitleBar.getMiddleView().visibility = View.VISIBLE
                mTitleBar.getTypingView().visibility = View.GONE
            } else { // 正在输入
                mTitleBar.getMiddleView().visibility = View.GONE
                mTitleBar.getTypingView().visibility = View.VISIBLE

                // Only the last entry's type picks the label; a type other than text or voice
                // leaves the previous label in place.
                when (info.typingList[info.typingList.size - 1].type) {
                    TypingInfo.TypingUserInfo.Type.text ->
                        mTitleBar.setTyping(R.string.conversation_fbls_remote_side_is_typing)
                    TypingInfo.TypingUserInfo.Type.voice ->
                        mTitleBar.setTyping(R.string.conversation_fbls_remote_side_speaking)
                }
            }
        }

        if (!TextUtils.isEmpty(targetId)) {
            // Registered only when there is a target; onDestroy removes it under the same check.
            RongUserInfoManager.getInstance().addUserDataObserver(userDataObserver)
        }
    }

    /**
     * Makes the status bar transparent with light icons and sizes the placeholder view to the
     * bar's height, so the content starts below it.
     */
    private fun statusBarInit() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setLightStatusIcon(this)
        val statusBar: View = findViewById(io.rong.imkit.R.id.rl_statusBar)
        statusBar.run {
            visibility = View.VISIBLE
            layoutParams.height = StatusBarUtils.getStatusBarHeight(this@ChatActivity)
            setBackgroundResource(R.color.ffffff_5)
        }
    }

    fun setPageTitle() {
        // Skipped once the fragment manager has saved state, for example when an info update
        // arrives while the activity is stopping.
        if (supportFragmentManager.isStateSaved) {
            return
        }
        // The more button appears only for private chats.
        mTitleBar.rightView?.show(conversationType === ConversationType.PRIVATE)
        mTitleBar.rightView.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_fbls_chat_more,
            DEFAULT_INT,
            DEFAULT_INT,
            DEFAULT_INT,
        )

        if (!TextUtils.isEmpty(targetId) && conversationType === ConversationType.GROUP) {
            val groupInfo = RongUserInfoManager.getInstance().getGroupInfo(targetId)
            // Shows the cached group name followed by a comma, or YourMatch when none is cached.
            mTitleBar.setTitle(groupInfo?.let { "${it.name}," } ?: "YourMatch")
        } else {
            // Every case that is not a group lands here: private, customer service, chatroom, and
            // a group with an empty target id.
            val userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId)
            mTitleBar.setTitle(userInfo?.let { "${it.name}," } ?: "YourMatch")

            with(mTitleBar.headView) {
                this.loadImage(AppFbContext.context, userInfo?.portraitUri)
            }

            // Needs a non-null targetId, or the !! throws.
            mTitleBar.setOnline(UserOnlineFbHelper.isOnline(targetId!!))
        }

        if (conversationType === ConversationType.CUSTOMER_SERVICE
            || conversationType === ConversationType.CHATROOM) {
            // This runs after the PRIVATE check, so these two types always end with the right view
            // hidden.
            mTitleBar.setRightVisible(false)
        }

        RongUserInfoManager.getInstance().getUserInfo(targetId)?.run {
            extra?.let {
                // The user's extra JSON supplies the age and a location bitmask; a missing extra
                // or a null parse result leaves these views untouched. The address appears only
                // when location contains every bit of activeIntervalMillis: with an interval of 4,
                // a location of 6 gives 6 and 4 = 4, so the address shows; a location of 3 gives
                // 0, so it stays hidden.
                GsonUtil.fromJson(it, FbImUserExtraEntity::class.java)?.let { entity ->
                    mTitleBar.addressView.show(
                        UserSessionManager.isStarted
                                && UserSessionManager.activeIntervalMillis != 0L
                                && entity.location.and(UserSessionManager.activeIntervalMillis) == UserSessionManager.activeIntervalMillis
                                && UserSessionManager.tag.isNotEmpty()
                    )
                    mTitleBar.addressView.text = UserSessionManager.tag
                    mTitleBar.ageView.text = "${entity.age}"
                    // The age text is always written, but it is shown only for ages above zero.
                    mTitleBar.ageView.show(entity.age > 0)
                }
            }
        }

        mTitleBar.apply {
            rightView.setOnClickListener(ChatMenuClickListener(this@ChatActivity, 0))
            barTitleView.clickWithTrigger {
                // The notice and service accounts have no profile to open.
                if (AppConfigManager.getNoticeAccount() == targetId
                    || AppConfigManager.getServiceAccount() == targetId) {
                    return@clickWithTrigger
                }

                // Builds a UserEntity for the target and routes action 8, the same path
                // ProfileRouteAction takes.
                val entity = RouteActionEntity(8)
                val constructor = UserEntity::class.java.getDeclaredConstructor()
                constructor.isAccessible = true
                val user = ReflectionHelper.newInstance(
                    constructor, arrayOf<Any>(), "null cannot be cast to non-null type kotlin.Any", entity
                ) as UserEntity
                user.userId = targetId.orEmpty()
                AppFbContext.routeParser!!.parserRouteAction(this@ChatActivity, entity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bus subscriptions capture this activity, so they end with it; onCreate adds them again.
        _viewModel?.disposableHolder?.clear()
        if (!TextUtils.isEmpty(targetId)) {
            RongUserInfoManager.getInstance().removeUserDataObserver(userDataObserver)
        }
        // Clears the session key that onCreate set.
        UserSessionManager.userKey = ""
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == event.keyCode) {
            // Finishes only when the fragment did not consume the back press; with no fragment,
            // nothing happens.
            if (chatFragment != null && !chatFragment!!.onBackPressed()) {
                finish()
            }
        }
        // Returns false for every key, back included.
        return false
    }

    /**
     * Created on first use in onCreate; its disposableHolder owns the bus subscriptions.
     */
    private val _viewModel: ProfileFbViewModel by lazy {
        ViewModelProvider(this, ProfileFbViewModel.ViewModelFactory())
            .get(ProfileFbViewModel::class.java)
    }

    /**
     * When the target user or group changes, posts a ChatActivityTask to the UI thread; updates to
     * group member info are ignored.
     */
    private val userDataObserver = object : RongUserInfoManager.UserDataObserver {
        override fun onUserUpdate(info: UserInfo) {
            if (TextUtils.equals(targetId, info.userId)) {
                runOnUiThread(ChatActivityTask(this@ChatActivity))
            }
        }

        override fun onGroupUpdate(group: Group) {
            if (TextUtils.equals(targetId, group.id)) {
                runOnUiThread(ChatActivityTask(this@ChatActivity))
            }
        }

        override fun onGroupUserInfoUpdate(groupUserInfo: GroupUserInfo) {}
    }
}
