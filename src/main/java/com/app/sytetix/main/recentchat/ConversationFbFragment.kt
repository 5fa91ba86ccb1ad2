package com.app.sytetix.main.recentchat

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui2.ConversationListViewProvider
import app.chat.ui2.NewTagComparator
import app.chat.ui2.NoticePermissionClickListener
import app.chat.ui2.OnlineStatusComparator
import app.chat.ui2.OpenRouteClickListener
import app.chat.ui2.ShowNotifyTipsClickListener
import app.chat.ui.ListSupplier
import app.chat.ui.SynchronizedListHolder
import app.newmatch.NewMatchAdapter
import com.app.sytetix.appbeans.FbImUserExtraEntity
import com.app.sytetix.appbeans.FbPayIntent
import com.app.sytetix.appbeans.FbSelectedTab
import com.app.sytetix.appbeans.LoveNotifyFbEntity
import com.app.sytetix.appbeans.events.UIEventFbUserBlock
import com.app.sytetix.imchat.msginfo.FbConnectMsg
import com.app.sytetix.main.MainActivity
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.sytetix.main.recentchat.view.LikeVisitorAnimView
import com.app.cryptosignal.R
import com.dalravia.base.core.baseview.recyclerview.PullBaseView
import com.dalravia.base.core.baseview.recyclerview.PullRecyclerView
import com.dalravia.base.core.baseview.recyclerview.RecyclerViewSupport
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.RefreshOnlineFbUIEvent
import com.dalravia.lib.common.appevents.UIEventVisitorWlmNum
import com.dalravia.lib.common.appevents.UnlockChangeUiEvent
import com.dalravia.lib.common.comrepository.CommonRepository
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.utils.FbDoubleUtils
import com.dalravia.lib.common.utils.GsonUtil
import com.dalravia.lib.common.utils.NotificationUtil
import com.dalravia.lib.common.utils.SPUtils
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.isVisible
import com.dalravia.lib.common.utils.exts.show
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.binding.MainContentBinding
import io.rong.common.RLog
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversationlist.ConversationListAdapter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.conversationlist.model.GatheredConversation
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel
import io.rong.imkit.model.NoticeContent
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imkit.widget.FixedLinearLayoutManager
import io.rong.imkit.widget.adapter.BaseAdapter
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imkit.widget.dialog.OptionsPopupDialog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import app.push.ReflectionHelper
import app.res.getUser
import app.res.isCurrentUser
import app.res.isImLocked
import app.res.isVip
import app.res.userScopedKey
import app.statusbar.StatusBarUtils

class ConversationFbFragment : Fragment(R.layout.fragment_fbls_conversationlist), BaseAdapter.OnItemClickListener {
    private lateinit var icCloseNotice: AppCompatImageView
    private lateinit var tvNotifyTips: AppCompatTextView
    private lateinit var tvNotifyMe: AppCompatTextView
    lateinit var notifyTipsLayout: ConstraintLayout
    var scrollState: Int = 0
    var pendingRefresh: Boolean = false
    val refreshIntervalMs = 4000L
    val logTag: String = "ConversationListFragment"
    var recyclerSupport: RecyclerViewSupport? = null
    private lateinit var conversationList: PullRecyclerView
    private var emptyView: View? = null
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    private lateinit var newMatchRecycler: RecyclerView
    val targetIds: ArrayList<String> = ArrayList()
    private var selectedTab: FbSelectedTab = FbSelectedTab.CONVERSATION_ALL
    var hasPendingFlag: Boolean = false
    private val viewModelLazy = lazy { ViewModelProvider(this, ProfileFbViewModel.ViewModelFactory()).get(ProfileFbViewModel::class.java) }
    private lateinit var titleBarTitle: AppCompatTextView
    private lateinit var titleBarRightIcon: AppCompatImageView
    private lateinit var titleBarRightIconTwo: AppCompatImageView
    private lateinit var unreadView: ImageView
    private lateinit var unreadViewTwo: ImageView
    private lateinit var statusBarLayout: RelativeLayout
    var conversationAdapter: ConversationListAdapter = ConversationListAdapter()
    lateinit var clNewMatch: LinearLayoutCompat
    var newMatchShown: Boolean = false
    var conversationListViewModel: ConversationListViewModel? = null
    private val newMatchAdapter = NewMatchAdapter()
    lateinit var noticeContainer: View
    private lateinit var likeVisitorAnimView: LikeVisitorAnimView

    init {
        RongConfigCenter.conversationListConfig().providerManager
            .replaceProvider(PrivateConversationProvider::class.java,
                ConversationListViewProvider()
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RongIM.setConversationListBehaviorListener(null)
    }

    override fun onItemClick(view: View, viewHolder: ViewHolder, pos: Int) {
        if (FbDoubleUtils.isFastDoubleClick()) {
            return
        }

        if (pos < 0) {
            return
        }

        val viewContext: Context = view.context
        val isLocked = isImLocked()
        val isVip = isVip()
        if (isLocked && !isVip) {
            val entity: RouteActionEntity = RouteActionEntity(1006)
            val declaredConstructor = FbPayIntent::class.java.getDeclaredConstructor()
            declaredConstructor.isAccessible = true
            // Creates the pay intent and attaches it to the route action
            val intent = ReflectionHelper.newInstance(
                declaredConstructor,
                arrayOf<Any>(),
                "null cannot be cast to non-null type kotlin.Any",
                entity
            ) as FbPayIntent
            intent.type = 0
            intent.event_from = 38
            AppFbContext.getRouteParser()!!.parserRouteAction(viewContext, entity)
            return
        }

        val model = conversationAdapter.getItem(pos) as BaseUiConversation

        if (model.mExpand != null) {
            return
        }
        val conversationClickListener = RongConfigCenter.conversationListConfig().listener
        val intercepted = (conversationClickListener != null
                && conversationClickListener.onConversationClick(view.context, view, model))

        if (intercepted) {
            RLog.d(logTag, "ConversationList item click event has been intercepted by App.")
            return
        }

        if (model.mCore == null) {
            RLog.e(logTag, "invalid conversation.")
            return
        }

        if (model is GatheredConversation) {
            RouteUtils.routeToSubConversationListActivity(
                view.context,
                model.mGatheredType,
                model.mCore.conversationTitle
            )
        } else {
            RouteUtils.routeToConversationActivity(
                view.context,
                model.getConversationIdentifier()
            )
        }
    }

    override fun onItemLongClick(view: View, viewHolder: ViewHolder, pos: Int): Boolean {
        if (pos < 0) {
            return false
        }

        val uiConversation = conversationAdapter.getItem(pos) as BaseUiConversation
        if (uiConversation.mExpand != null) {
            return false
        }

        val conversationClickListener = RongConfigCenter.conversationListConfig().listener
        val intercepted = (conversationClickListener != null
                && conversationClickListener.onConversationLongClick(
            view.context,
            view,
            uiConversation
        ))

        if (intercepted) {
            RLog.d(logTag, "ConversationList item click event has been intercepted by App.")
            return true
        }

        val items = ArrayList<String>()
        val removeConversationItem =
            view.context.resources.getString(R.string.conversation_fbls_list_dialog_remove)
        val topConversationItem =
            view.context.resources.getString(R.string.conversation_fbls_list_dialog_set_top)
        val cancelTopConversationItem =
            view.context.resources.getString(R.string.conversation_fbls_list_dialog_cancel_top)

        if (uiConversation !is GatheredConversation) {
            if (uiConversation.mCore.isTop) {
                items.add(cancelTopConversationItem)
            } else {
                items.add(topConversationItem)
            }
        }

        items.add(removeConversationItem)

        val dialog = OptionsPopupDialog.newInstance(
            view.context,
            items.toTypedArray()
        ).setOptionsPopupDialogListener(
            ConversationMenuClickListener(
                items,
                topConversationItem,
                cancelTopConversationItem,
                uiConversation,
                removeConversationItem,
                view
            )
        )
        dialog.show()

        return true
    }

    override fun onResume() {
        super.onResume()
        conversationListViewModel?.clearAllNotification()
        if (!getUser().is_today_sign) {
            if (notifyTipsLayout.isVisible()) {
                notifyTipsLayout.show(!NotificationUtil.isNotifyEnabled(
                    context
                ))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!IMCenter.getInstance().isInitialized) {
            Log.e(logTag, "Please init SDK first!")
            return
        }
        clNewMatch = view.findViewById(R.id.clNewMatch)
        notifyTipsLayout = view.findViewById(R.id.clNotifyTips)
        conversationList = view.findViewById(R.id.coversationList)
        icCloseNotice = view.findViewById(R.id.icCloseNotice)
        likeVisitorAnimView = view.findViewById(R.id.likeVisitorAnimate)
        noticeContainer = view.findViewById(R.id.noticeContainer)
        statusBarLayout = view.findViewById(io.rong.imkit.R.id.rl_statusBar)
        newMatchRecycler = view.findViewById(R.id.rvNewMatch)
        val tvVisitorNumber: AppCompatTextView = view.findViewById(R.id.tvVisitorNumber)
        tvNotifyMe = view.findViewById(R.id.tvNotifyMe)
        tvNotifyTips = view.findViewById(R.id.tvNotifyTips)
        titleBarRightIcon = view.findViewById(R.id.titleBarRightIcon)
        titleBarRightIconTwo = view.findViewById(R.id.titleBarRightIconTwo)
        titleBarTitle = view.findViewById(R.id.titleBarTitle)
        unreadView = view.findViewById(R.id.unreadView)
        unreadViewTwo = view.findViewById(R.id.unreadViewTwo)

        val context: Context = requireContext()
        statusBarLayout.show(true)
        // Size the status bar placeholder to the real status bar height
        val statusBarLayoutParams: ViewGroup.LayoutParams? = statusBarLayout.layoutParams
        statusBarLayoutParams?.let {
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
            it.height = statusBarHeight
        }

        val list = SynchronizedListHolder.items
        list.clear()
        val unlockKey = userScopedKey("keyHasUnlockUserIds")
        val unlocksString = SPUtils.getString(
            AppFbContext.getContext(),
            unlockKey,
            ""
        )
        if (unlocksString.isNotEmpty()) {
            list.addAll(unlocksString.split(","))
        }

        val support = RecyclerViewSupport(getChildFragmentManager(), conversationList, null)
        support.setCanPullDown(true)
        support.setCanPullUp(false)
        support.getRecyclerView()
            .setOnRefreshListener(object : PullBaseView.OnRefreshListener {
                override fun onHeaderRefresh() {
                    conversationListViewModel?.getConversationList(false, true, 0)
                }

                override fun onFooterRefresh() {
                    conversationListViewModel?.getConversationList(true, true, 0)
                }
            })
        recyclerSupport = support

        //top bar
        run {
            titleBarTitle.text = getText(R.string.main_fbls_tab_messages)
            titleBarRightIcon.setImageResource(R.drawable.ic_fbls_chat_kf)
            titleBarRightIcon.show(true)
            titleBarRightIconTwo.setImageResource(R.drawable.ic_fbls_chat_notify)
            titleBarRightIconTwo.show(!isCurrentUser(AppConfigManager.getServiceAccount()))

            if (emptyView == null) {
                emptyView = layoutInflater.inflate(
                    R.layout.layout_fbls_conversationlist_empty,
                    conversationList,
                    false
                )
            }
            emptyView?.let { emptyView ->
                emptyView.findViewById<View>(R.id.rc_empty_desc).show(true)
                when (selectedTab) {
                    FbSelectedTab.CONVERSATION_SAVE -> {
                        emptyView.findViewById<ImageView>(R.id.rc_empty_iv)
                            .setImageResource(R.drawable.ic_fbls_save_empty)
                        emptyView.findViewById<TextView>(io.rong.imkit.R.id.rc_empty_tv)
                            .setText(getText(R.string.conversation_fbls_save_empty))
                        emptyView.findViewById<TextView>(R.id.rc_empty_desc)
                            .setText(getText(R.string.conversation_fbls_save_empty_desc))
                        emptyView.findViewById<View>(io.rong.imkit.R.id.rc_empty_tv).show(true)
                    }

                    FbSelectedTab.CONVERSATION_LOVE -> {
                        emptyView.findViewById<ImageView>(R.id.rc_empty_iv)
                            .setImageResource(R.drawable.ic_fbls_love_empty)
                        emptyView.findViewById<TextView>(io.rong.imkit.R.id.rc_empty_tv)
                            .setText(getText(R.string.chat_fbls_love))
                        emptyView.findViewById<TextView>(R.id.rc_empty_desc)
                            .setText(getText(R.string.conversation_fbls_love_empty_desc))
                        emptyView.findViewById<View>(io.rong.imkit.R.id.rc_empty_tv).show(true)
                    }

                    FbSelectedTab.CONVERSATION_ALL -> {
                        emptyView.findViewById<ImageView>(R.id.rc_empty_iv)
                            .setImageResource(R.drawable.ic_fbls_all_empty)
                        emptyView.findViewById<TextView>(io.rong.imkit.R.id.rc_empty_tv)
                            .setText(getText(R.string.coversation_fbls_all_title_empty))
                        emptyView.findViewById<TextView>(R.id.rc_empty_desc)
                            .setText(getText(R.string.coversation_fbls_all_empty))
                        emptyView.findViewById<View>(io.rong.imkit.R.id.rc_empty_tv).show(true)
                    }

                    else -> {}
                }
            }
            conversationAdapter.setEmptyView(emptyView)
            conversationAdapter.setItemClickListener(this)

            conversationList.setLayoutManager(FixedLinearLayoutManager(getActivity()))
            conversationList.setAdapter(conversationAdapter)

            conversationList.mRecyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    this@ConversationFbFragment.scrollState = newState
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (this@ConversationFbFragment.pendingRefresh) {
                            conversationListViewModel?.let { viewModel ->
                                this@ConversationFbFragment.pendingRefresh = false
                                val updated =
                                    viewModel.conversationListLiveData.value
                                if (updated != null) {
                                    updateConversationList(
                                        this@ConversationFbFragment,
                                        updated
                                    )
                                }
                            }
                        }
                    }
                    if (this@ConversationFbFragment.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        val listView = this@ConversationFbFragment.conversationList
                        val layout = listView.mRecyclerView.layoutManager
                        if (layout != null) {
                            val child = layout.getChildAt(0)
                            child?.top
                            if (this@ConversationFbFragment.selectedTab == FbSelectedTab.CONVERSATION_ALL) {
                                (layout as LinearLayoutManager).findFirstVisibleItemPosition()
                            } else {
                                (layout as LinearLayoutManager).findFirstVisibleItemPosition()
                            }
                        }
                    }
                }
            })

            titleBarRightIcon.setOnClickListener(OpenRouteClickListener(this@ConversationFbFragment))

            titleBarRightIconTwo.clickWithTrigger {
                RouteUtils.routeToConversationActivity(
                    this@ConversationFbFragment.context,
                    Conversation.ConversationType.SYSTEM,
                    conversationListViewModel?.sysNoticeAccount ?: ""
                )
            }
        }

        RongIM.setConversationListBehaviorListener(ConversationPortraitListener())
        viewModelLazy.value.disposableHolder?.add(SimpleFbRxBus.observe(UIEventFbUserBlock::class,
            UserBlockSubscriber()
        ))
        viewModelLazy.value.disposableHolder?.add(SimpleFbRxBus.observe(UIEventVisitorWlmNum::class, VisitorNumSubscriber(this)))
        viewModelLazy.value.disposableHolder?.add(SimpleFbRxBus.observe(LoveNotifyFbEntity::class, LoveNotifySubscriber()))
        viewModelLazy.value.disposableHolder?.add(SimpleFbRxBus.observe(RefreshOnlineFbUIEvent::class,
            RefreshOnlineSubscriber(this)
        ))
        viewModelLazy.value.disposableHolder?.add(SimpleFbRxBus.observe(UnlockChangeUiEvent::class, UnlockChangeSubscriber(this)
        ))

        val convVM =
            ViewModelProvider(this).get(ConversationListViewModel::class.java).apply {
                getConversationList(false, false, 0)

                noticeUnreadNum.observe(viewLifecycleOwner, Observer<Int?> { count ->
                    unreadViewTwo.show((count ?: 0) > 0)
                })

                conversationListLiveData.observe(viewLifecycleOwner, ConversationListObserver(this@ConversationFbFragment))

                sysNoticeAccount = AppConfigManager.getNoticeAccount()

                noticeContentLiveData.observe(viewLifecycleOwner, NoticeContentObserver(this@ConversationFbFragment))

                refreshEventLiveData.observe(viewLifecycleOwner, Observer<String?> { id ->
                    id?.let {
                        conversationAdapter.updateById(it)
                    }
                })

                pageEventLiveData.observe(viewLifecycleOwner, RefreshEventObserver(this@ConversationFbFragment))
            }
        this@ConversationFbFragment.conversationListViewModel = convVM
        tvNotifyMe.setOnClickListener(NoticePermissionClickListener(this@ConversationFbFragment))
        //每日签到是否已完成
        if (!getUser().is_today_sign) {
            notifyTipsLayout.show(!NotificationUtil.isNotifyEnabled(context))
        }
        icCloseNotice.setOnClickListener(ShowNotifyTipsClickListener(this@ConversationFbFragment))
        tvNotifyTips.isSelected = true

        newMatchRecycler.setLayoutManager(FixedLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false))
        newMatchRecycler.setAdapter(newMatchAdapter)
    }

    /** A blocked user's conversation leaves the list. */
    class UserBlockSubscriber : (UIEventFbUserBlock) -> Unit {
        override fun invoke(event: UIEventFbUserBlock) {
            IMCenter.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, event.userId, null)
        }
    }

    /** New visitor and like counts go to the visitors/likes shortcut. */
    class VisitorNumSubscriber(private val fragment: ConversationFbFragment) : (UIEventVisitorWlmNum) -> Unit {
        override fun invoke(event: UIEventVisitorWlmNum) {
            fragment.view?.findViewById<TextView>(R.id.tvVisitorNumber)?.text = event.data.visitorNewNum.toString()
            fragment.view?.findViewById<TextView>(R.id.tvLikesNumber)?.text = event.data.wlmNewNum.toString()
        }
    }

    /** A user who became a confidant moves into the "love" tab: the list is read again. */
    inner class LoveNotifySubscriber : (LoveNotifyFbEntity) -> Unit {
        override fun invoke(event: LoveNotifyFbEntity) {
            conversationListViewModel?.getConversationList(false, false, 0)
        }
    }

    /** Online dots are redrawn when the online users change. */
    class RefreshOnlineSubscriber(private val fragment: ConversationFbFragment) : (RefreshOnlineFbUIEvent) -> Unit {
        override fun invoke(event: RefreshOnlineFbUIEvent) {
            fragment.conversationAdapter.notifyDataSetChanged()
            fragment.newMatchAdapter.notifyDataSetChanged()
        }
    }

    /** The unlock tag of one conversation changed. */
    class UnlockChangeSubscriber(private val fragment: ConversationFbFragment) : (UnlockChangeUiEvent) -> Unit {
        override fun invoke(event: UnlockChangeUiEvent) {
            fragment.conversationAdapter.updateById(event.targetId)
        }
    }

    /**
     * Result of pinning or unpinning from the long-press menu: on success the chosen label is shown as a toast.
     */
    class ToastResultCallback(
        private val view: View,
        private val items: List<String>,
        private val which: Int
    ) : RongIMClient.ResultCallback<Boolean>() {
        override fun onSuccess(result: Boolean?) {
            Toast.makeText(view.context, items[which], Toast.LENGTH_SHORT).show()
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {
        }
    }

    companion object {
        @JvmField
        val defaultFlags: Int = 0

        fun applyNoticeContent(
            fragment: ConversationFbFragment,
            content: NoticeContent?
        ) {
            if (content != null) {
                if (content.isShowNotice) {
                    fragment.noticeContainer.show(true)
                    val noticeTextView = fragment.noticeContainer.findViewById<TextView>(
                        io.rong.sight.R.id.rc_conversationlist_notice_tv
                    )
                    noticeTextView?.text = content.getContent()

                    val iconResId = content.iconResId
                    if (iconResId != 0) {
                        val iconView = fragment.noticeContainer.findViewById<ImageView>(
                            io.rong.sight.R.id.rc_conversationlist_notice_icon_iv
                        )
                        iconView?.setImageResource(iconResId)
                    }
                } else {
                    fragment.noticeContainer.show(false)
                }
            }
        }

        fun updateConversationList(
            fragment: ConversationFbFragment,
            conversationList: List<*>
        ) {
            val filteredList = ArrayList<BaseUiConversation>()
            val hiddenList = ArrayList<BaseUiConversation>()
            for (next in conversationList) {
                val uiConversation = next as BaseUiConversation
                if (!fragment.targetIds.contains(uiConversation.mCore.targetId)) {
                    fragment.targetIds.add(uiConversation.mCore.targetId)
                }
                val userId = uiConversation.mCore.targetId

                val userInfo = RongUserInfoManager.getInstance().getUserInfo(userId)

                userInfo?.let {
                    val extra = it.extra
                    val extraEntity =
                        GsonUtil.fromJson(extra, FbImUserExtraEntity::class.java)
                    if (AppConfigManager.getServiceAccount() == uiConversation.mCore.targetId) {
                        ListSupplier.initialized = uiConversation.mCore.unreadMessageCount > 0
                        fragment.unreadView.show(uiConversation.mCore.unreadMessageCount > 0)
                        val mainActivity = fragment.context
                        val hostActivity: MainActivity? =
                            if (mainActivity is MainActivity) mainActivity else null
                        hostActivity?.baseUnreadCount =
                            if (uiConversation.mCore.unreadMessageCount > 0) uiConversation.mCore.unreadMessageCount else 0
                        return@let
                    }
                    val isEmptyChat = extraEntity != null && extraEntity.newChat == 1 &&
                        uiConversation.mConversationContent.toString().isEmpty()
                    if (isEmptyChat || uiConversation.mCore.latestMessage is FbConnectMsg) {
                        hiddenList.add(uiConversation)
                        return@let
                    }
                    when (fragment.selectedTab) {
                        FbSelectedTab.CONVERSATION_ALL -> {
                            filteredList.add(uiConversation)
                        }

                        FbSelectedTab.CONVERSATION_SAVE -> {
                            if (extraEntity != null && extraEntity.saved == 1) {
                                filteredList.add(uiConversation)
                            }
                        }

                        FbSelectedTab.CONVERSATION_LOVE -> {
                            val hasConfidant = extraEntity != null && extraEntity.confidant == 1
                            if (hasConfidant) {
                                filteredList.add(uiConversation)
                            }
                        }

                        else -> {}
                    }
                }
            }
            // New matches shown in the horizontal list
            val laterConversationList = hiddenList.sortedWith(OnlineStatusComparator(NewTagComparator<Any>()))

            fragment.clNewMatch.show(laterConversationList.isNotEmpty() || fragment.newMatchShown)
            fragment.conversationAdapter.setDataCollection(filteredList)
            fragment.newMatchAdapter.items.apply {
                clear()
                addAll(laterConversationList)
            }
            fragment.newMatchAdapter.notifyDataSetChanged()
            // Number of new matches that still carry the new tag
            val unreadNewMatchCount = laterConversationList.count { p ->

                val userInfo = RongUserInfoManager.getInstance().getUserInfo(p.mCore.targetId)
                userInfo?.extra?.let {
                    val entity: FbImUserExtraEntity? = try {
                        Gson().fromJson<FbImUserExtraEntity?>(it, object : TypeToken<FbImUserExtraEntity?>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                    entity?.isShowNewTag() == 1
                } ?: false

            }
            val activity = fragment.context
            (if (activity is MainActivity) activity else null)?.apply {
                if (this.autoPollEnabled) {
                    CommonRepository.matchRead()
                    tabIndexCache = unreadNewMatchCount
                    this.autoPollEnabled = false
                }
                if (unreadNewMatchCount > tabIndexCache) {
                    tabIndexCache = unreadNewMatchCount
                    CommonRepository.matchRead()
                }
                unreadCount = conversationList.sumOf { (it as BaseUiConversation).mCore.unreadMessageCount }
                extraUnreadCount = unreadNewMatchCount
                val unread_msg_count = unreadCount + extraUnreadCount - baseUnreadCount
                (binding as MainContentBinding).mainTabhost.getTabAt(2)?.view?.let {
                    MainActivity.updateUnreadBadge(unread_msg_count,
                        it
                    )
                }
            }
        }
    }
}
