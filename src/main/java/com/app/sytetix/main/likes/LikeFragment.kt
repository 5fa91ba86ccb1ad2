/*
 * Shows one tab of the likes section as a paged list built on MixListFragment; the page's tabId
 * (1001, 1002, 1003 or other) picks the empty view, the click routes and the source type sent with
 * every request and user action. requestData asks the view model for a page, and onResultLoaded
 * records unread and online state and writes shared flags in NavControllerFinder.
 * onVisibilityChanged reads those flags back to decide between a full reload and an online-dot
 * refresh. Bus events and view-model live data subscribed in onAttach mark or remove rows, and
 * removeUserById falls back to the empty view plus a refresh once the list empties.
 */
package com.app.sytetix.main.likes

import app.res.isHidden as isIncognito
import app.res.isVip
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import callbacks.LikeActionCallback
import com.app.sytetix.appbeans.FbEmptyEntity
import com.app.sytetix.appbeans.FbPayIntent
import com.app.sytetix.appbeans.LikesUserEntity
import com.app.sytetix.appbeans.events.UIEventFbFlashChat
import com.app.sytetix.appbeans.events.UIEventFbUserBlock
import com.app.sytetix.appbeans.events.UIEventLikeBack
import com.app.sytetix.appbeans.events.UIEventLikesSubTabRefresh
import com.app.sytetix.imchat.UserOnlineFbHelper
import com.app.sytetix.main.MainActivity
import com.app.sytetix.main.mix.MixListFragment
import com.app.sytetix.main.mix.MixListViewModel
import com.app.sytetix.widgets.fbdialog.FbSendFlashDialog
import com.app.cryptosignal.R
import com.dalravia.base.core.baseview.recyclerview.item.BaseRvItemInfo
import com.dalravia.lib.common.appevents.RefreshOnlineFbUIEvent
import com.dalravia.lib.common.appevents.UIEventFbLikeIsHide
import com.dalravia.lib.common.appevents.UIEventFbRefreshNearby
import com.dalravia.lib.common.appevents.UIEventLikeUserCallback
import com.dalravia.lib.common.appevents.UIEventPassUserCallback
import com.dalravia.lib.common.appevents.UIEventReportCallback
import com.dalravia.lib.common.comentity.MixBaseRvItemInfo
import com.dalravia.lib.common.comentity.ReportIntent
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.comrepository.CommonRepository
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.isVisible
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.utils.exts.toPx
import app.ui.binding.MainContentBinding
import app.push.ReflectionHelper
import source.LikeSourceType
import app.main.tabs.NavControllerFinder

class LikeFragment : MixListFragment(), LikeActionCallback {

    /**
     * Banner root inflated in onViewCreated2; null before that, hidden by showEmptyView and shown
     * from onResultLoaded, both only on tab 1001.
     */
    var seeWhoLikesRoot: ConstraintLayout? = null
    /**
     * Clickable text inside the banner; its click handler is attached once in onViewCreated2.
     */
    var seeWhoLikesText: AppCompatTextView? = null

    override fun initPage() {
        initTitleBar()
        initListeners()
    }

    override fun getTabId(): Int {
        // Falls back to 0 while pageEntity is unset.
        return pageEntity?.tabId ?: 0
    }

    override fun onLikeUser(user: LikesUserEntity) {
        // Does nothing when the view model is null; the row's state changes later, through the
        // likedUserId observer set up in onAttach.
        viewModel?.let { MixListViewModel.likeTargetUser(it, user.userId, getSourceType()) }
    }

    override fun requestData(isRefresh: Boolean) {
        // Without an api_url nothing is requested and the loading state is never shown.
        val apiUrl = pageEntity?.api_url ?: return
        val currentTime = System.currentTimeMillis()
        // Stamped before the request is sent, so it marks when the request started rather than
        // when data arrived.
        lastRefreshTime = currentTime

        recyclerSupport?.showLoading()
        if (isRefresh) {
            // A refresh restarts paging; a load-more keeps pageIndex and asks for pageIndex + 1
            // below.
            pageIndex = 1
        }

        if (isRefresh) {
            if (getSourceType() == LikeSourceType.SOURCE_LIKE) {
                // Only a refresh of the SOURCE_LIKE tab also queries the list counts; load-more
                // and the other tabs skip it.
                CommonRepository.queryListNum()
            }
        }
        // Paging cursor: empty on refresh, otherwise the ID of the last row, or "0" when the last
        // row is not a LikesUserEntity. Example: pageIndex 2 with the last row's ID 5817 requests
        // page 3 with lastId "5817"; an empty list also gives "".
        val mLastId = if (isRefresh) {
            ""
        } else {
            var lastId = ""
            recyclerSupport?.infos?.let {
                if (it.isNotEmpty()) {
                    lastId = "${(it.last().data as? LikesUserEntity)?.ID ?: 0}"
                }
            }
            lastId
        }
        // The page number sent is 1 on refresh and pageIndex + 1 otherwise; this fragment is
        // passed as the receiver of the result.
        viewModel?.fetchLikeListMixListData(getSourceType(), apiUrl, mLastId, if (isRefresh) 1 else pageIndex + 1, this)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            val sourceType = getSourceType()
            // Each flag is cleared by onResultLoaded for its own source type, so a set flag means
            // this tab has not loaded since the flag was raised, and the page is rebuilt.
            if ((NavControllerFinder.flagFour && sourceType == LikeSourceType.SOURCE_MATCH)
                || (NavControllerFinder.flagFive && sourceType == LikeSourceType.SOURCE_LIKED)
                || (NavControllerFinder.flagSix && sourceType == LikeSourceType.SOURCE_LIKE)
            ) {
                onViewReady()
            } else if (recyclerSupport!!.hasData()) {
                // Rows that are not users add an empty entry, e.g. "a,,b"; only user IDs are
                // matched when the answer comes back.
                val ids = recyclerSupport?.infos?.joinToString(",") {
                    (it.data as? LikesUserEntity)?.userId ?: ""
                }
                if (ids?.isNotEmpty() == true) {
                    CommonRepository.queryOnlineIds(ids) { _, onlineIds ->
                        recyclerSupport?.infos?.forEach { info ->
                            (info.data as? LikesUserEntity)?.let { user ->
                                if (onlineIds?.contains(user.userId) == true) {
                                    // Online is only ever set to 1 here, never cleared, so a user
                                    // who went offline keeps the dot until the next full load.
                                    user.online = 1
                                }
                            }
                        }
                        // Redraws the whole list, since any number of rows may have changed.
                        recyclerSupport?.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun openLikeRoute() {
        val hostContext = context
        // Route 7 carries no parameters; nothing happens while the fragment is detached from a
        // context.
        val routeAction = RouteActionEntity(7)
        if (hostContext != null) {
            AppFbContext.getRouteParser()!!.parserRouteAction(hostContext, routeAction)
        }
    }

    override fun showEmptyView() {
        // The placeholder depends on the tab; the incognito variant is used on tabs 1001 and 1002
        // only, never on 1003 or any other tab.
        val errorEntity = when (pageEntity?.tabId) {
            1001 -> {
                // On tab 1001 the banner is hidden whenever the list is empty, so it never sits
                // over the empty view.
                seeWhoLikesRoot.show(false)
                if (isIncognito()) {
                    createIncognitoEmpty()
                } else {
                    FbEmptyEntity().apply {
                        title = getString(R.string.page_fbls_nodata_wlm_t)
                        content = getString(R.string.page_fbls_nodata_wlm_c)
                        btnOneTitle = getString(R.string.page_fbls_nodata_wlm_1b)
                        btnTwoTitle = getString(R.string.page_fbls_nodata_like_2b)
                    }
                }
            }
            1002 -> {
                if (isIncognito()) {
                    createIncognitoEmpty()
                } else {
                    FbEmptyEntity().apply {
                        errorIcon = R.drawable.ic_fbls_like_empty
                        content = getString(R.string.page_fbls_nodata_cpc_c)
                        btnTwoTitle = getString(R.string.page_fbls_nodata_like_2b)
                    }
                }
            }
            1003 -> {
                FbEmptyEntity().apply {
                    errorIcon = R.drawable.ic_like_empty_you
                    title = getString(R.string.page_fbls_nodata_lk_c)
                    content = getString(R.string.page_fbls_nodata_lk_desc)
                    btnTwoTitle = getString(R.string.page_fbls_nodata_like_2b)
                }
            }
            else -> FbEmptyEntity().apply {
                errorIcon = R.drawable.ic_fbls_like_empty
                title = getString(R.string.page_fbls_data_tips)
            }
        }
        val infoList = arrayListOf<BaseRvItemInfo>()
        // The whole list is replaced by a single row of view type -2 that carries this fragment as
        // its callback, so the placeholder's buttons reach the overridden callback methods.
        infoList.add(BaseRvItemInfo(errorEntity, -2, this))
        recyclerSupport?.updateData(infoList, true)
    }

    fun createIncognitoEmpty() = FbEmptyEntity().apply {
        // Marks the entity so the placeholder can tell the incognito case apart from an ordinary
        // empty list.
        isIncognito = true
        errorIcon = R.drawable.ic_fbls_like_incognito_empty
        title = getString(R.string.page_fbls_nodata_incognito_t)
        content = getString(R.string.page_fbls_nodata_incognito_c)
    }

    override fun onUserClick(user: LikesUserEntity) {
        // Tab 1003 always opens the profile route, VIP or not, and sets no from value; the other
        // tabs open it only for VIP users.
        if (pageEntity?.tabId == 1003) {
            context?.let {
                val routeAction = RouteActionEntity(8)
                // the route's params are built through the no-arg constructor
                val constructor = UserEntity::class.java.getDeclaredConstructor()
                constructor.isAccessible = true
                val intent = ReflectionHelper.newInstance(
                    constructor, arrayOf<Any>(), "null cannot be cast to non-null type kotlin.Any", routeAction
                ) as UserEntity
                // The new entity's fields are filled in after it is created and before
                // parserRouteAction runs; a null userId becomes "".
                intent.userId = user.userId ?: ""
                intent.mediaList = user.mediaList
                intent.itemPosition = user.itemPosition
                intent.online = user.online
                AppFbContext.getRouteParser()!!.parserRouteAction(it, routeAction)
            }
        } else {
            if (isVip()) {
                context?.let {
                    val routeAction = RouteActionEntity(8)
                    val constructor = UserEntity::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val intent = ReflectionHelper.newInstance(
                        constructor, arrayOf<Any>(), "null cannot be cast to non-null type kotlin.Any", routeAction
                    ) as UserEntity
                    intent.userId = user.userId ?: ""
                    intent.mediaList = user.mediaList
                    intent.itemPosition = user.itemPosition
                    intent.online = user.online
                    // Only this branch passes the source type on to the profile route.
                    intent.from = getSourceType()
                    AppFbContext.getRouteParser()!!.parserRouteAction(it, routeAction)
                }
            } else {
                // Non-VIP users on tabs other than 1003 get route 1006 with an FbPayIntent instead
                // of the profile; the user clicked is not passed on.
                val hostContext = context
                val routeAction = RouteActionEntity(1006)
                val constructor = FbPayIntent::class.java.getDeclaredConstructor()
                constructor.isAccessible = true
                val payIntent = ReflectionHelper.newInstance(
                    constructor, arrayOf<Any>(), "null cannot be cast to non-null type kotlin.Any", routeAction
                ) as FbPayIntent
                // The values 0 and 52 are set as fixed numbers, whatever the tab or user.
                payIntent.type = 0
                payIntent.event_from = 52
                if (hostContext != null) {
                    AppFbContext.getRouteParser()!!.parserRouteAction(hostContext, routeAction)
                }
            }
        }
    }

    override fun onReportUser(user: LikesUserEntity) {
        val hostContext = context
        // Route 1005 carries a ReportIntent naming the reported user and this tab's source type;
        // nothing is opened while detached.
        val routeAction = RouteActionEntity(1005)
        val constructor = ReportIntent::class.java.getDeclaredConstructor()
        constructor.isAccessible = true
        val intent = ReflectionHelper.newInstance(
            constructor, arrayOf<Any>(), "null cannot be cast to non-null type kotlin.Any", routeAction
        ) as ReportIntent
        intent.toUserId = user.userId
        intent.from = getSourceType()
        if (hostContext != null) {
            AppFbContext.getRouteParser()!!.parserRouteAction(hostContext, routeAction)
        }
    }

    override fun onPassUser(user: LikesUserEntity) {
        // Like onLikeUser, this is a no-op without a view model; the row is later marked through
        // the passedUserId observer.
        viewModel?.let { MixListViewModel.passTargetUser(it, user.userId, getSourceType()) }
    }

    override fun onViewCreated2(view: View) {
        super.onViewCreated2(view)
        // Three rows of view type -4 fill the list before the first page arrives and are replaced
        // by the first updateData.
        arrayListOf<BaseRvItemInfo>().apply {
            for (i in 0 until 3) {
                add(BaseRvItemInfo(Any(), -4))
            }
        }.run {
            recyclerSupport?.updateData(this, true)
        }
        bottomLayout.run {
            // Inflated with attachToRoot false and then added by hand, so the banner's own layout
            // params are kept.
            layoutInflater.inflate(R.layout.layout_fbls_see_who_likes_yout, this, false).let { itemView ->
                seeWhoLikesRoot = itemView.findViewById(R.id.likesSeeWhoYouRoot)
                seeWhoLikesText = itemView.findViewById(R.id.likesSeeWhoYou)
                addView(itemView)
            }
            // Non-VIP users see this banner over who likes them: it opens the pay route (LikeInitViewClick,
            // written for it), where a route 7 here opened the profile editor.
            seeWhoLikesText?.clickWithTrigger(block = LikeInitViewClick(this))
        }
    }

    override fun onResultLoaded(pageIndex: Int, result: MixBaseRvItemInfo) {
        super.onResultLoaded(pageIndex, result)
        // True once any row in the loaded page has read == 0; only this page's rows are checked.
        var isAnyBlur = false
        result.mixDataList?.let {
            if (it.isNotEmpty()) {
                val onlineUsers = arrayListOf<BaseRvItemInfo>()
                // Online users from this page are collected and reported to UserOnlineFbHelper in
                // one call; a null userId is sent as "".
                it.forEach { info ->
                    (info.data as? LikesUserEntity)?.let { user ->
                        if (user.online == 1) {
                            onlineUsers.add(info)
                        }
                    }
                }
                if (onlineUsers.isNotEmpty()) {
                    val userIds = arrayListOf<String>().apply {
                        onlineUsers.forEach { info ->
                            add((info.data as? LikesUserEntity)?.userId ?: "")
                        }
                    }
                    UserOnlineFbHelper.addOnlineUsers(userIds)
                }
            }
            for (info in it) {
                val isBlur = (info.data as? LikesUserEntity)?.read == 0
                if (isBlur) {
                    isAnyBlur = true
                    // The first unread row settles the answer, so the scan stops there.
                    break
                }
            }
            if (pageEntity?.tabId == 1001) {
                // Shown only to non-VIP users and only when the first row is a real user, not a
                // placeholder or empty view.
                seeWhoLikesRoot.show(
                    !isVip() && recyclerSupport!!.infos.size > 0 && recyclerSupport!!.infos[0].data is LikesUserEntity
                )
                // With the banner visible the list gets 60dp of bottom padding, so its last rows
                // can scroll out from under the banner.
                recyclerSupport!!.recyclerView.setPadding(0, 0, 0, if (seeWhoLikesRoot.isVisible()) 60.toPx else 0)
            }
        }
        // Read before the when so updateUnreadCount gets -1 when pageEntity is missing.
        val tabId = pageEntity?.tabId ?: -1
        when (pageEntity?.tabId) {
            1001 -> {
                // Clearing flagSix stops onVisibilityChanged from reloading this tab again until
                // the flag is set elsewhere.
                NavControllerFinder.flagSix = false
                if (pageIndex == 1) {
                    // A first page replaces the unread flag, later pages can only raise it.
                    // Example: page 1 with no unread rows sets false, page 2 with one unread row
                    // sets true, and it stays true until the next page-1 load.
                    NavControllerFinder.flagThree = isAnyBlur
                } else {
                    NavControllerFinder.flagThree = NavControllerFinder.flagThree || isAnyBlur
                }
            }
            // Same rule as tab 1001, using flagFive and flagTwo.
            1002 -> {
                NavControllerFinder.flagFive = false
                if (pageIndex == 1) {
                    NavControllerFinder.flagTwo = isAnyBlur
                } else {
                    NavControllerFinder.flagTwo = NavControllerFinder.flagTwo || isAnyBlur
                }
            }
            else -> {
                // Tab 1003 and any other tab clear flagFour and return early, so the parent's
                // unread count is updated only for tabs 1001 and 1002.
                NavControllerFinder.flagFour = false
                return
            }
        }
        (parentFragment as? LikedModelFragment)?.updateUnreadCount(tabId, true)
    }

    override fun onSendFlash(user: LikesUserEntity) {
        // The source type is written into the user before the dialog gets it, so the dialog knows
        // which tab it was opened from.
        user.from = getSourceType()
        FbSendFlashDialog(user).show(childFragmentManager, "javaClass")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every subscription is added to the view model's disposableHolder; if the view model is
        // still null at attach time, none of these listeners is registered.
        viewModel?.disposableHolder?.add(
            SimpleFbRxBus.observe(
                UIEventReportCallback::class
            ) {
                // On a tag match the reported user's row is flagged and redrawn rather than
                // removed.
                if (tag == it.tag && recyclerSupport?.hasData() == true) {
                    val index =
                        recyclerSupport?.infos?.indexOfFirst { info -> ((info.data as? LikesUserEntity)?.userId == it.userId) }
                            ?: -1
                    if (index >= 0) {
                        (recyclerSupport?.infos?.get(index)?.data as? LikesUserEntity)?.isReport = true
                        recyclerSupport?.adapter?.notifyItemChanged(index)
                    }
                }
            }
        )

        viewModel?.disposableHolder?.add(
            SimpleFbRxBus.observe(
                UIEventLikesSubTabRefresh::class
            ) {
                if (tag == it.tag) {
                    // Lets other code ask this tab to refresh or load more by tag, through the
                    // same path as a normal load.
                    requestData(it.isRefreshData)
                }
            }
        )

        viewModel?.disposableHolder?.add(
            SimpleFbRxBus.observe(
                UIEventFbFlashChat::class
            ) {
                if ((tag == it.tag) && recyclerSupport?.hasData() == true) {
                    removeUserById(it.userId)
                }
            }
        )
        // The flash-chat and report events carry no page tag (their posters set none), so the tag
        // checks above never match: the listeners written for these events drop the user's row.
        viewModel?.disposableHolder?.add(SimpleFbRxBus.observe(UIEventFbFlashChat::class, FlashChatListener(this)))
        // These three listeners are handed this fragment and reach its rows through the companion
        // removeUserById.
        viewModel?.disposableHolder?.add(SimpleFbRxBus.observe(UIEventReportCallback::class, ReportCallbackListener(this)))
        // Nor does the online poll's event name a page: its listener redraws the rows' online dots.
        viewModel?.disposableHolder?.add(SimpleFbRxBus.observe(RefreshOnlineFbUIEvent::class, OnlineRefreshListener(this)))

        viewModel?.disposableHolder?.add(
            SimpleFbRxBus.observe(
                UIEventFbUserBlock::class
            ) {
                // Blocking removes the user's row on every tab, whatever tag the event carries.
                if (recyclerSupport?.hasData() == true) {
                    removeUserById(it.userId)
                }
            }
        )

        viewModel?.disposableHolder?.add(
            SimpleFbRxBus.observe(
                UIEventLikeBack::class
            ) { likeBackEntity ->
                if (recyclerSupport?.hasData() == true) {
                    // A like-back removes the user from every tab that lists them.
                    removeUserById(likeBackEntity.userId)
                }
            }
        )

        // Marks only the first row with this userId as liked, and clears its passed state, so the
        // two stay exclusive.
        viewModel?.likedUserId?.observe(this) {
            if (recyclerSupport?.hasData() == true) {
                var index = 0
                // Returns from the observer when the list itself is null.
                for (info in recyclerSupport?.infos ?: return@observe) {
                    val tempItem = info.data as? LikesUserEntity
                    if (tempItem != null && tempItem.userId == it) {
                        tempItem.isLiked = 1
                        tempItem.isPassed = 0
                        recyclerSupport?.adapter?.notifyItemChanged(index)
                        break
                    }
                    index += 1
                }
            }
        }

        // The mirror of the liked observer: the first matching row becomes passed and not liked.
        viewModel?.passedUserId?.observe(this) {
            if (recyclerSupport?.hasData() == true) {
                var index = 0
                for (info in recyclerSupport?.infos ?: return@observe) {
                    val tempItem = info.data as? LikesUserEntity
                    if (tempItem != null && tempItem.userId == it) {
                        tempItem.isLiked = 0
                        tempItem.isPassed = 1
                        recyclerSupport?.adapter?.notifyItemChanged(index)
                        break
                    }
                    index += 1
                }
            }
        }

        viewModel?.disposableHolder?.add(
            SimpleFbRxBus.observe(
                UIEventPassUserCallback::class
            ) { event ->
                if (!event.tag?.toString().equals(tag) && recyclerSupport?.hasData() == true) {
                    removeUserById(event.userId)
                }
            }
        )

        viewModel?.disposableHolder?.add(
            SimpleFbRxBus.observe(
                UIEventLikeUserCallback::class
            ) { event ->
                if (!event.tag?.toString().equals(tag) && recyclerSupport?.hasData() == true) {
                    removeUserById(event.userId)
                }
            }
        )

        viewModel?.disposableHolder?.add(
            SimpleFbRxBus.observe(
                UIEventFbLikeIsHide::class
            ) {
                // Only a hide event redraws; an un-hide event leaves the rows as they are.
                if (it.isHide && recyclerSupport?.hasData() == true) {
                    recyclerSupport?.adapter?.notifyDataSetChanged()
                }
            }
        )

        viewModel?.disposableHolder?.add(
            SimpleFbRxBus.observe(
                UIEventFbRefreshNearby::class
            ) {
                // Redraws only when the event names this fragment's tag as its source.
                if (tag?.toString().equals(it.fromFragmentTag) && recyclerSupport?.hasData() == true) {
                    recyclerSupport?.adapter?.notifyDataSetChanged()
                }
            }
        )

        viewModel?.disposableHolder?.add(
            SimpleFbRxBus.observe(
                RefreshOnlineFbUIEvent::class
            ) { event ->
                if (event.pageTag?.toString().equals(tag)) {
                    recyclerSupport?.infos?.let {
                        val online = arrayListOf<String>()
                        for (users in it) {
                            users.data?.let { entity ->
                                if (entity is LikesUserEntity && entity.userId in event.userIds) {
                                    entity.online = 1
                                    online.add(entity.userId ?: "")
                                }
                            }
                        }
                        if (online.isNotEmpty()) {
                            UserOnlineFbHelper.addOnlineUsers(online)
                        }
                    }
                }
            }
        )
    }

    fun getSourceType(): Int {
        // tabId 1001, any unknown tab and a missing pageEntity all map to SOURCE_LIKE, which
        // removeUserById and requestData treat specially.
        return when (pageEntity?.tabId) {
            1002 -> LikeSourceType.SOURCE_LIKED
            1003 -> LikeSourceType.SOURCE_MATCH
            else -> LikeSourceType.SOURCE_LIKE
        }
    }

    override fun switchToFirstTab() {
        (context as? MainActivity)?.run {
            (binding as MainContentBinding).mainViewpager.setCurrentItem(0, false)
        }
    }

    override fun onRetry() = requestData(true)

    override fun showErrorView() {
        arrayListOf<BaseRvItemInfo>().apply {
            // Replaces the list with a single row of view type -3 carrying this fragment as
            // callback, through which onRetry reloads from page 1.
            add(BaseRvItemInfo(Any(), -3, this@LikeFragment))
        }.run {
            recyclerSupport?.updateData(this, true)
        }
    }

    private fun removeUserById(userId: String?) {
        // The SOURCE_LIKE tab lists users as view type 6 and the other tabs as view type 1; only
        // rows of the matching type are checked.
        if (getSourceType() == LikeSourceType.SOURCE_LIKE) {
            recyclerSupport?.infos?.let {
                // The range is fixed before the loop, so the break after removeAt is needed: going
                // on would read past the shortened list and throw.
                for (index in 0 until it.size) {
                    val info = it[index]
                    if (info.viewType == 6) {
                        if ((info.data as? LikesUserEntity)?.userId == userId) {
                            it.removeAt(index)
                            recyclerSupport?.notifyItemRemoved(index)
                            if (index > 0) {
                                // The row above the removed one is redrawn as well, so its drawing
                                // can follow the new neighbour.
                                recyclerSupport?.adapter?.notifyItemChanged(index - 1)
                            }
                            break
                        }
                    }
                }
                // Once the last row is gone, the empty view is shown at once and a fresh first
                // page is requested.
                if (recyclerSupport?.hasData() == false) {
                    showEmptyView()
                    requestData(true)
                }
            }
        } else {
            recyclerSupport?.infos?.let {
                for (index in 0 until it.size) {
                    val info = it[index]
                    // Same removal as above, for rows of view type 1.
                    if (info.viewType == 1) {
                        if ((info.data as? LikesUserEntity)?.userId == userId) {
                            it.removeAt(index)
                            recyclerSupport?.notifyItemRemoved(index)
                            if (index > 0) {
                                recyclerSupport?.adapter?.notifyItemChanged(index - 1)
                            }
                            break
                        }
                    }
                }
                // Same fallback as the SOURCE_LIKE branch: the empty view and a page-1 reload.
                if (recyclerSupport?.hasData() == false) {
                    showEmptyView()
                    requestData(true)
                }
            }
        }
    }

    companion object {
        const val unsetCode = 0

        /** The listener classes' way to the fragment's own removeUserById. */
        @JvmStatic
        fun removeUserById(fragment: LikeFragment, userId: String?) = fragment.removeUserById(userId)
    }
}
