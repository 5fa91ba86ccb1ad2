/*
 * Shows a swipeable stack of user cards, loads them through OblaRoViewModel and appends each
 * response to HomePageUserAdapter, skipping duplicates and previously removed users. A
 * SwipeItemTouchHelper is attached to the list by hand. Pass, like, report, block and the
 * like/pass bus events lead to removing a card and calling afterItemRemoved. That method
 * re-enables actions, picks an empty or no-more page and preloads the next batch when at most one
 * card remains. The shared fields requestState, noMoreUsers, forceRefresh, lastLoadTime and
 * lastPauseTime decide when loadSwipeList really requests and when onResume or autoRefreshIfStale
 * reload. One lazily created VideoPlayerView is moved to whichever top card shows a non-private
 * video.
 */
package com.app.sytetix.main.oblaro

import android.util.Log
import android.view.GestureDetector
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalravia.lib.common.AppFbContext
import androidx.lifecycle.ViewModelProvider
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import app.swipe.SwipeCardAnimation
import app.swipe.SwipeItemTouchHelper
import app.swipe.SwipeTouchCallback
import com.app.sytetix.appbeans.FbPayIntent
import com.app.sytetix.appbeans.events.UIEventFbUserBlock
import com.app.sytetix.imchat.UserOnlineFbHelper
import com.app.sytetix.main.recentchat.GDChatViewModel
import com.app.sytetix.widgets.SUFbMediasView
import com.app.sytetix.widgets.fbdialog.FbSendFlashDialog
import com.app.sytetix.widgets.swipe.SwipeLayoutManager
import com.app.cryptosignal.R
import com.dalravia.base.core.base.BaseUiFragment
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.appevents.RefreshOnlineFbUIEvent
import com.dalravia.lib.common.appevents.UIEventFbRefreshNearby
import com.dalravia.lib.common.appevents.UIEventLikeUserCallback
import com.dalravia.lib.common.appevents.UIEventPassUserCallback
import com.dalravia.lib.common.appevents.UIEventReportCallback
import com.dalravia.lib.common.comentity.ExploreFbEntity
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.comentity.HomePageUserEntity
import com.dalravia.lib.common.comentity.UserRightBean
import com.dalravia.lib.common.comrepository.CommonRepository
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.FbDoubleUtils
import com.dalravia.lib.common.utils.FbNotifyDialogUtils
import com.dalravia.lib.common.utils.exts.show
import eventfrom.FbEventFrom
import androidx.core.view.GestureDetectorCompat as CompatGestureDetector
import app.oblaro.callbacks.OblaRoTouchListener
import app.oblaro.callbacks.MediaChangeListener
import app.oblaro.callbacks.ReportClickListener
import app.oblaro.callbacks.ClickDispatcher as RetryClickListener
import homecallbacks.SwipeIdsRunnable
import app.oblaro.callbacks.RunnableDispatcher
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import player.view.AlphaEvent
import player.view.VideoPlayerView
import app.view.util.ProxyUrlResolver
import app.push.ReflectionHelper
import app.res.hasPrivilege
import app.res.isVip
import app.ui.binding.ExploreBinding

/**
 * Receives card clicks as the adapter's clickListener. Most card actions work on index
 * DEFAULT_POSITION of exploreAdapter.userList, which pairs with the view holder that
 * getTopItemView finds at adapter position 0.
 */
class OblaRoFragment : BaseUiFragment<ExploreBinding>(), MediaChangeListener {

    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * Reloads with an empty trace id, which passes the check in loadSwipeList whatever
         * forceRefresh or privilege say.
         */
        @JvmStatic
        fun reloadSwipeList(fragment: OblaRoFragment) {
            fragment.loadSwipeList("")
        }

        /**
         * Scans for the first entry with the given id. On a match it disables actions, removes
         * that row and calls afterItemRemoved with the row index, so a match at index 0 also
         * starts media for the new top card. With no match nothing changes.
         */
        @JvmStatic
        fun removeUserById(fragment: OblaRoFragment, userId: String) {
            val selectedUser = fragment.exploreAdapter.userList
            for (position in selectedUser.indices) {
                val user = selectedUser[position]
                if (user.userId == userId) {
                    fragment.setActionsEnabled(false)
                    fragment.exploreAdapter.removeItem(position)
                    fragment.afterItemRemoved(position)
                    break
                }
            }
        }
    }

    /**
     * Set while a greeting from onSendGreetChat is outstanding and cleared when flashChatLiveData
     * emits, so at most one sayHi goes out per emission.
     */
    var greetSent = false
    /**
     * True once the stack has run out or failed to load; it gates autoRefreshIfStale and the
     * reload triggered by a VIP rights update.
     */
    var noMoreUsers = false
    var viewModel: OblaRoViewModel? = null
    var exploreEntity: ExploreFbEntity? = null
    /**
     * Time of the latest request made in loadSwipeList; zero until the first one, which
     * autoRefreshIfStale treats as stale.
     */
    var lastLoadTime = 0L
    /**
     * Counts likes made in this fragment instance.
     */
    var likeCount = 0

    val exploreAdapter by lazy {
        HomePageUserAdapter()
    }
    var chatViewModel: GDChatViewModel? = null
    /**
     * Recomputed on each successful load; it is true only when privacy_list is present and empty,
     * since a null list gives false. While true, loadSwipeList accepts non-empty trace ids without
     * hasPrivilege.
     */
    var forceRefresh = true
    /**
     * Initialised at construction, so the first onResume measures the refresh interval from
     * fragment creation.
     */
    var lastPauseTime = System.currentTimeMillis()

    /**
     * One player built from requireContext on first use and moved between top cards by
     * onItemMediaChanged; it is paused and resumed with the fragment.
     */
    val suMediaPlayer by lazy { VideoPlayerView(requireContext()) }

    /**
     * Inflated on first access only, because lazy caches the result; later code just toggles its
     * visibility and rewrites its texts.
     */
    val exploreBlockExceptionView: View by lazy {
        binding.exploreBlockException.inflate()
    }

    /**
     * The callback chain ends in OblaRoSwipeCallback holding this fragment; initData attaches the
     * helper to exploreListView manually.
     */
    val swipeTouchHelper by lazy {
        SwipeItemTouchHelper(SwipeTouchCallback(OblaRoSwipeCallback(this)))
    }

    val gestureDetector by lazy {
        GestureDetector(context, TapGestureListener(this))
    }

    /**
     * Lets onResume call startRipple only on the first stale refresh; later refreshes resume a
     * deferred ripple instead.
     */
    var firstShow = true

    /**
     * loadSwipeList sets LOADING and the two view-model observers set SUCCESS or FAILURE;
     * afterItemRemoved skips empty-state and preload work while LOADING.
     */
    var requestState = ExploreRequestState.IDLE

    /**
     * Keeps the last posted SwipeIdsRunnable so that a newer swipeIdsLiveData value can cancel it
     * before it runs.
     */
    private var pendingSwipeIdsRunnable: Runnable? = null

    override fun initTitleBar() {
        loadSwipeList("")
    }

    override fun initData() {
        // Both view models must exist before the observers below register and before loadSwipeList
        // runs at the end of this method.
        viewModel = ViewModelProvider(this).get(OblaRoViewModel::class.java)
        chatViewModel = ViewModelProvider(this@OblaRoFragment).get(GDChatViewModel::class.java)
        exploreAdapter.clickListener = this
        binding.exploreListView.run {
            adapter = exploreAdapter
            setItemViewCacheSize(2)
            // 手动开始滑动顶部卡片
            layoutManager = SwipeLayoutManager { itemView ->
                val touchHelper = swipeTouchHelper
                val viewHolder = binding.exploreListView.getChildViewHolder(itemView)
                // The layout manager calls this with a card view to begin a swipe. It only logs
                // when the callback's masked movement flags are zero or the holder belongs to
                // another RecyclerView. Otherwise it discards any old velocity tracker, starts a
                // fresh one, zeroes the drag offsets and selects the holder.
                if ((touchHelper.callback.getAbsoluteMovementFlags(touchHelper.recyclerView, viewHolder) and 0xff00) == 0) {
                    Log.e("ItemTouchHelper", "Start swipe has been called but swiping is not enabled")
                } else if (viewHolder.itemView.parent != touchHelper.recyclerView) {
                    Log.e(
                        "ItemTouchHelper",
                        "Start swipe has been called with a view holder which is not a child of the RecyclerView controlled by this ItemTouchHelper."
                    )
                } else {
                    touchHelper.velocityTracker?.recycle()
                    touchHelper.velocityTracker = VelocityTracker.obtain()
                    touchHelper.dx = 0.0f
                    touchHelper.dy = 0.0f
                    touchHelper.select(viewHolder, 1)
                }
            }

            // 将滑动助手绑定到卡片列表，先解除与旧列表的绑定
            val touchHelper = swipeTouchHelper
            // Attaching is skipped when the helper already points at this list. Otherwise any
            // previous list first loses the decoration, touch and child-attach listeners, its
            // recover animations are cancelled and cleared, and the tracker and gesture objects
            // are dropped, so the helper never serves two lists.
            val listView = binding.exploreListView
            val attachedView = touchHelper.recyclerView
            if (attachedView != listView) {
                if (attachedView != null) {
                    attachedView.removeItemDecoration(touchHelper)
                    attachedView.removeOnItemTouchListener(touchHelper.onItemTouchListener)
                    attachedView.removeOnChildAttachStateChangeListener(touchHelper)
                    repeat(touchHelper.recoverAnimations.size) {
                        val recoverAnimation = touchHelper.recoverAnimations[0]
                        recoverAnimation.valueAnimator.cancel()
                        touchHelper.callback.clearView(attachedView, recoverAnimation.viewHolder)
                    }
                    touchHelper.recoverAnimations.clear()
                    touchHelper.overdrawChild = null
                    touchHelper.velocityTracker?.let {
                        it.recycle()
                        touchHelper.velocityTracker = null
                    }
                    touchHelper.gestureListener?.let {
                        it.shouldReactToLongPress = false
                        touchHelper.gestureListener = null
                    }
                    if (touchHelper.gestureDetector != null) {
                        touchHelper.gestureDetector = null
                    }
                }
                touchHelper.recyclerView = listView
                if (listView != null) {
                    val resources = listView.resources
                    // Swipe velocity thresholds come from RecyclerView library dimensions and the
                    // touch slop from ViewConfiguration, all read through the new list's context.
                    touchHelper.swipeEscapeVelocity =
                        resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_velocity)
                    touchHelper.maxSwipeVelocity =
                        resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_max_velocity)
                    touchHelper.touchSlop = ViewConfiguration.get(listView.context).scaledTouchSlop
                    listView.addItemDecoration(touchHelper)
                    listView.addOnItemTouchListener(touchHelper.onItemTouchListener)
                    listView.addOnChildAttachStateChangeListener(touchHelper)
                    // A fresh gesture listener and detector are created for the new list, because
                    // the old ones were discarded above.
                    touchHelper.gestureListener = touchHelper.GestureListener()
                    touchHelper.gestureDetector = CompatGestureDetector(listView.context, touchHelper.gestureListener)
                }
            }

            setOnTouchListener(OblaRoTouchListener(this@OblaRoFragment))
            // Default item animations are off, so removals and range inserts show at once while
            // SwipeCardAnimation carries the visible transition.
            itemAnimator = null
        }
        binding.exploreUserReport.setOnClickListener(ReportClickListener(this))

        // On each successful response a running ripple is stopped but marked deferred, the entity
        // is cached for later empty-state and preload decisions, the placeholder is hidden and the
        // state becomes SUCCESS.
        viewModel?.swipeList?.observe(this) { exploreEntity ->
            binding.exploreRippleView?.apply {
                if (rippleRunning) {
                    rippleDeferred = true
                    rippleRunning = false
                }
            }
            this.exploreEntity = exploreEntity
            binding.exploreBlockPlace.root.show(false)
            forceRefresh = exploreEntity.privacy_list?.isEmpty() == true
            requestState = ExploreRequestState.SUCCESS
            val matchList = exploreEntity.match_list
            if (!matchList.isNullOrEmpty()) {
                // Only users with online == 1 are registered with UserOnlineFbHelper; an
                // all-offline batch registers nothing.
                matchList?.takeIf { it.isNotEmpty() }?.let { users ->
                    val onlineUserIds = users
                        .filter { it.online == 1 }
                        .map { it.userId }
                    if (onlineUserIds.isNotEmpty()) {
                        UserOnlineFbHelper.addOnlineUsers(onlineUserIds)
                    }
                }

                // Any non-empty batch clears the out-of-users flag, even if every user in it is
                // filtered out below.
                noMoreUsers = false
                binding?.exploreBlockNoright?.show(false)
                // The list is re-enabled here only when it held no cards before this append.
                if (exploreAdapter.itemCount == 0) {
                    binding.exploreListView.isEnabled = true
                }
                // 追加新用户，跳过已在列表中的用户
                val adapter = exploreAdapter
                val newUsers = exploreEntity.match_list
                if (!newUsers.isNullOrEmpty()) {
                    // Example: with [a, b] shown, an incoming [b, c, d] and d in removedUserIds,
                    // only c is appended and notifyItemRangeInserted(2, 1) is sent; if nothing is
                    // new the count is zero.
                    val startSize = adapter.userList.size
                    for (user in newUsers) {
                        if (adapter.removedUserIds.indexOf(user.userId) >= 0) {
                            continue
                        }
                        if (adapter.userList.none { it.userId == user.userId }) {
                            adapter.userList.add(user)
                        }
                    }
                    adapter.notifyItemRangeInserted(startSize, adapter.userList.size - startSize)
                }
                binding.exploreBlockNoright.show(false)
                exploreBlockExceptionView.show(false)
                showLikeButtons(true)
            } else {
                // A null or empty match_list leaves existing cards in place and lets
                // showEmptyState decide which page, if any, to show.
                showEmptyState()
            }
        }
        viewModel?.disposableHolder?.add(SimpleFbRxBus.observe(UserRightBean::class) {
            // A rights update with vip above zero reloads only when the stack had already run out.
            if (noMoreUsers && it.vip > 0) {
                reloadSwipeList(this)
            }
        })

        viewModel?.disposableHolder?.add(
            SimpleFbRxBus.observe(UIEventFbRefreshNearby::class) {
                // Rebinds every row so that visible cards reflect the nearby refresh.
                exploreAdapter.notifyDataSetChanged()
            }
        )

        viewModel?.errorCode?.observe(this) { reqCode ->
            binding.exploreRippleView.apply {
                if (rippleRunning) {
                    rippleDeferred = true
                    rippleRunning = false
                }
            }
            binding.exploreBlockPlace.root.show(false)
            requestState = ExploreRequestState.FAILURE
            // The exception page with a retry button appears only when no cards remain; otherwise
            // both blocking pages are hidden and swiping goes on.
            if (exploreAdapter.userList.isEmpty()) {
                noMoreUsers = true
                binding?.exploreBlockNoright?.show(false)
                exploreBlockExceptionView.apply {
                    show(true)
                    findViewById<ImageView>(R.id.exceptionIcon)
                        .setImageResource(R.drawable.ic_exception)
                    findViewById<TextView>(R.id.exceptionTitle)
                        .text = getString(R.string.exception_fbls_title)
                    findViewById<TextView>(R.id.exceptionDesc)
                        .text = getString(R.string.exception_fbls_desc)
                    findViewById<TextView>(R.id.retryActionBtn).apply {
                        text = getString(R.string.exception_fbls_try)
                        show(true)
                        setOnClickListener(RetryClickListener(this@OblaRoFragment, 0))
                    }
                }
                showLikeButtons(false)
            } else {
                binding.exploreBlockNoright.show(false)
                exploreBlockExceptionView.show(false)
            }
        }

        // Each new id list replaces any pending runnable and is posted 500 ms later, so quick
        // successive emissions collapse to the last one; with a null handler nothing is posted.
        viewModel?.swipeIdsLiveData?.observe(this) { fetchUserIds ->
            val runnable = SwipeIdsRunnable(this, fetchUserIds)
            handler?.run {
                pendingSwipeIdsRunnable?.let { removeCallbacks(it) }
                pendingSwipeIdsRunnable = runnable
                postDelayed(runnable, 500)
            }
        }

        // The lookup only checks that the reported id is somewhere in the stack; the card passed
        // is the current top one, with animation.
        viewModel?.disposableHolder?.add(SimpleFbRxBus.observe(UIEventReportCallback::class) { reportData ->
            exploreAdapter.userList.find { it.userId == reportData.userId }
                ?.run {
                    setActionsEnabled(false)
                    passCurrentCard(true)
                }
        })

        viewModel?.disposableHolder?.add(SimpleFbRxBus.observe(UIEventFbUserBlock::class) { blockData ->
            exploreAdapter.userList.find { it.userId == blockData.userId }
                ?.run {
                    setActionsEnabled(false)
                    passCurrentCard(true)
                }
        })

        // Like and pass confirmations remove the matching card by id through removeUserById.
        viewModel?.disposableHolder?.add(SimpleFbRxBus.observe(UIEventLikeUserCallback::class) { likeData ->
            removeUserById(this, likeData.userId)
        })
        viewModel?.disposableHolder?.add(SimpleFbRxBus.observe(UIEventPassUserCallback::class) { delData ->
            removeUserById(this, delData.userId)
        })

        // Applies the new volume to the shared player and refreshes the volume icon on the top
        // card only.
        viewModel?.disposableHolder?.add(
            SimpleFbRxBus.observe(AlphaEvent::class) {
                suMediaPlayer.setVolume(it.volume)
                getTopItemView()?.findViewById<SUFbMediasView>(R.id.explore_user_medias)?.updateVolumeIcon()
            }
        )

        // After a flash chat result, greeting is allowed again and the top user is marked liked in
        // memory; the adapter is not notified here.
        chatViewModel?.flashChatLiveData?.observe(this) {
            greetSent = false
            withFirstUser { user ->
                user.hasLiked = 1
            }
        }

        viewModel?.disposableHolder?.add(SimpleFbRxBus.observe(RefreshOnlineFbUIEvent::class) {
            if (exploreAdapter.itemCount > 0) {
                // Rebinds at most the first two cards: with five cards the range is (0, 2), with
                // one card it is (0, 1).
                exploreAdapter.notifyItemRangeChanged(0, exploreAdapter.itemCount.coerceAtMost(2))
            }
        })
        loadSwipeList("")
        showLikeButtons(false)
    }

    fun loadSwipeList(traceId: String) {
        // A non-empty trace id requests only when forceRefresh is set or hasPrivilege returns
        // true. Otherwise the call does nothing and requestState keeps its value.
        if (traceId == "" || forceRefresh || hasPrivilege()) {
            requestState = ExploreRequestState.LOADING
            lastLoadTime = System.currentTimeMillis()
            viewModel?.getSwipeList(traceId)
        }
    }

    fun showEmptyState() {
        binding.exploreRippleView?.apply {
            if (rippleRunning) {
                rippleDeferred = true
                rippleRunning = false
            }
        }

        // With privacy_list null or empty and no cards left, the no-people page is shown and
        // removedUserIds is cleared, so later loads may append those users again. If cards remain,
        // nothing more happens. A non-empty privacy_list instead fills and shows
        // exploreBlockNoright.
        if (exploreEntity?.privacy_list.isNullOrEmpty()) {
            if (exploreAdapter.userList.isEmpty()) {
                binding.exploreBlockNoright.show(false)
                exploreBlockExceptionView.apply {
                    noMoreUsers = true
                    show(true)
                    findViewById<ImageView>(R.id.exceptionIcon)
                        .setImageResource(R.mipmap.ic_fbls_nomore)
                    findViewById<TextView>(R.id.exceptionTitle)
                        .text = getString(R.string.page_fbls_no_people)
                    findViewById<TextView>(R.id.exceptionDesc)
                        .text = getString(R.string.page_fbls_no_people_desc)
                    findViewById<View>(R.id.retryActionBtn).show(false)
                }
                exploreAdapter.removedUserIds.clear()
                showLikeButtons(false)
            }
        } else {
            noMoreUsers = true
            exploreBlockExceptionView.show(false)
            binding.exploreBlockNoright.show(true)
            showLikeButtons(false)
            binding.exploreBlockNoright.setRvData(exploreEntity?.privacy_list)
        }
    }

    /**
     * Runs the action on index 0 only; with an empty list the action is silently skipped.
     */
    fun withFirstUser(action: (HomePageUserEntity) -> Unit) {
        val activeUserList = exploreAdapter.userList
        if (activeUserList.isNotEmpty()) {
            action(activeUserList[0])
        }
    }

    override fun onPause() {
        super.onPause()
        suMediaPlayer.pausePlayer()
        // 记录暂停时间，用于超过 matchPageRefreshInterval 后触发刷新
        lastPauseTime = System.currentTimeMillis()
    }

    override fun autoRefreshIfStale() {
        // 无数据时才自动刷新
        if (!noMoreUsers) return
        // Example: with noMoreUsers true and the last load 90 s ago it returns; at 150 s, past the
        // 120000 ms window, it reloads with an empty trace.
        val elapsed = System.currentTimeMillis() - lastLoadTime
        if (lastLoadTime != 0L && elapsed <= 2 * 60 * 1000L) return
        loadSwipeList("")
    }

    override fun onResume() {
        super.onResume()
        suMediaPlayer.resumePlayer()
        // 洗牌"没有更多用户"页的列表
        binding.exploreBlockNoright?.let { freeMatch ->
            val adapter = freeMatch.adapter ?: return@let
            // The no-more page's images are reshuffled on every resume whenever it has any.
            if (adapter.imageUrls.isNotEmpty()) {
                adapter.imageUrls.shuffle()
                adapter.notifyDataSetChanged()
            }
        }
        // 超过刷新间隔则重新加载卡片，否则刷新在线状态
        val refreshInterval = AppConfigManager.globalConfig?.matchPageRefreshInterval ?: 0L
        if (refreshInterval != 0L && System.currentTimeMillis() - lastPauseTime > refreshInterval * 1000) {
            exploreBlockExceptionView.show(false)
            binding.exploreBlockNoright.show(false)
            showLikeButtons(false)
            exploreAdapter.userList.clear()
            exploreAdapter.notifyDataSetChanged()
            if (firstShow) {
                binding.exploreRippleView.startRipple(this)
                firstShow = false
            } else {
                binding.exploreRippleView.apply {
                    if (rippleDeferred) {
                        rippleRunning = true
                        rippleDeferred = false
                        postInvalidate()
                    }
                }
            }
            handler?.run {
                val runnable = RunnableDispatcher(this@OblaRoFragment, 0)
                removeCallbacks(runnable)
                postDelayed(runnable, 800)
            }
        } else {
            // Otherwise ids are trimmed and comma-joined, so "12 " and "34" give "12,34". An empty
            // stack yields an empty string and no query, and any reply rebinds all rows.
            val onlineIds = exploreAdapter.userList.joinToString(",") { it.userId.trim() }
            if (onlineIds.isNotEmpty()) {
                CommonRepository.queryOnlineIds(onlineIds) { _, _ ->
                    exploreAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onActionClick() {
        // Rapid repeat taps are dropped; otherwise actions stay disabled until afterItemRemoved
        // turns them back on.
        if (FbDoubleUtils.isFastDoubleClick()) return
        setActionsEnabled(false)
        passCurrentCard(true)
    }

    // 跳过
    fun passCurrentCard(isShowAnim: Boolean) {
        // The top view and its media trace are read before anything is removed, and the view's
        // touch listener is cleared so it cannot be dragged again. With animation, the view-model
        // call and removal run in the lambda given to SwipeCardAnimation, together with the card
        // at position 1 and exploreDoneImage; without it they run at once. The passed user's id is
        // written to the view's tag.
        val frontView = getTopItemView() ?: return
        val trace = getTopItemView()?.findViewById<SUFbMediasView>(R.id.explore_user_medias)?.getTraceString() ?: ""
        frontView.setOnTouchListener(null)
        if (isShowAnim) {
            val itemView = binding.exploreListView?.findViewHolderForAdapterPosition(1)?.itemView
            val backImg = binding.exploreDoneImage
            SwipeCardAnimation(frontView, itemView, backImg, 4) {
                withFirstUser { currentUser ->
                    frontView.let {
                        frontView.tag = currentUser.userId
                        viewModel?.passCurrentUser(currentUser.userId, trace, currentUser.cardType)
                    }
                }
                exploreAdapter.removeItem(DEFAULT_POSITION)
                afterItemRemoved(DEFAULT_POSITION)
            }.let { it.frontView.startAnimation(it) }
        } else {
            withFirstUser { currentUser ->
                frontView.let {
                    frontView.tag = currentUser.userId
                    viewModel?.passCurrentUser(currentUser.userId, trace, currentUser.cardType)
                }
            }
            exploreAdapter.removeItem(DEFAULT_POSITION)
            afterItemRemoved(DEFAULT_POSITION)
        }
    }

    /**
     * Callers pass the removed index: pass and like use DEFAULT_POSITION and removeUserById uses
     * the matched row.
     */
    fun afterItemRemoved(newItemCount: Int) {
        setActionsEnabled(true)
        showLikeButtons(exploreAdapter.userList.isNotEmpty())
        // While a request is loading only the buttons are refreshed; the empty check, preload and
        // media start are skipped.
        if (requestState == ExploreRequestState.LOADING) {
            return
        }
        // The size is at most zero only when the list is empty.
        if (exploreAdapter.userList.size <= DEFAULT_POSITION) {
            showEmptyState()
        }
        // 剩余卡片不足时预加载下一批
        if (exploreAdapter.userList.size <= 1) {
            // Example: with one card left and last-response ids a, b and c, the trace is "a,b,c".
            // A null exploreEntity or match_list falls back to the remaining ids, and an empty
            // match_list yields "", which always passes loadSwipeList's check.
            val traceId = exploreAdapter.userList.map { it.userId }
            val userList = exploreEntity?.match_list
                ?.toList()
                ?.joinToString(",") { it.userId }
            loadSwipeList(userList ?: traceId.joinToString(","))
        }
        binding.exploreListView.isEnabled = true
        // When index 0 was removed, the new top card's first media item is started, if it has one.
        if (newItemCount == 0) {
            val firstUser = if (exploreAdapter.userList.size > 0) exploreAdapter.userList[0] else null
            if (firstUser != null && !firstUser.mediaList.isNullOrEmpty()) {
                onItemMediaChanged(DEFAULT_POSITION, firstUser.mediaList!![0])
            }
        }
    }

    override fun onItemMediaChanged(itemPosition: Int, mediaEntity: FbMediaEntity) {
        //如果不是第一条数据，则不处理
        if (itemPosition > DEFAULT_POSITION) {
            return
        }
        val view = getTopItemView() ?: return
        // The player goes into the current item's video container with a MediaLoadCallback holding
        // the start time, then loads the URL from ProxyUrlResolver. A non-video type detaches the
        // shared player and shows the pause button.
        val currentView = view.findViewById<SUFbMediasView>(R.id.explore_user_medias)
        // 获取当前显示的媒体项视图
        val currentMediaItemView = currentView.getCurrentView() ?: return
        when (mediaEntity.type) {
            1 -> {
                // 私有视频不播放
                if (mediaEntity.isPrivate != 1) {
                    // 如果是视频，播放当前视频
                    val startTime = System.currentTimeMillis()
                    suMediaPlayer.attachToContainer(
                        currentMediaItemView.findViewById<RelativeLayout>(R.id.medias_video_container),
                        MediaLoadCallback(startTime, currentView, mediaEntity, currentMediaItemView)
                    )
                    suMediaPlayer.loadVideo(ProxyUrlResolver.getProxyUrl2(mediaEntity.url))
                }
                currentView.updateVolumeIcon()
            }

            else -> {
                suMediaPlayer.removeFromContainer()
                currentView.showPauseButton()
            }
        }
    }

    override fun onChat() {
        withFirstUser { exploreUser ->
            exploreUser.from = FbEventFrom.MATCH_PAGE
            // Tags the top user with MATCH_PAGE before opening the flash dialog; an empty stack
            // opens nothing.
            FbSendFlashDialog(exploreUser)
                .show(childFragmentManager, "javaClass")
        }
    }

    override fun onSendGreetChat(content: String) {
        withFirstUser { user ->
            if (!greetSent) {
                greetSent = true
                chatViewModel?.sayHi(user.userId, content)
            }
        }
    }

    override fun onGoToChat() {
        withFirstUser { user ->
            RouteUtils.routeToConversationActivity(
                this@OblaRoFragment.context,
                Conversation.ConversationType.PRIVATE,
                user.userId
            )
        }
    }

    override fun onOtherProfilePage() {
        val view = getTopItemView() ?: return
        // Passes the media index shown on the top card, together with the top user, to
        // OtherProfileHandler; with no top view nothing happens.
        val currentPosition = view
            .findViewById<SUFbMediasView>(R.id.explore_user_medias)
            .getCurrentItemPosition()

        withFirstUser(OtherProfileHandler(currentPosition, this))
    }

    fun getTopItemView(): View? {
        // Position 0 can lack a view holder, for example before layout or with an empty list,
        // which gives null; callers then return early.
        return binding.exploreListView?.findViewHolderForAdapterPosition(0)?.itemView
    }

    fun showLikeButtons(show: Boolean) {
        // Only toggles the report button's visibility; setActionsEnabled toggles its enabled
        // state.
        binding.exploreUserReport?.show(show)
    }

    override fun checkVipThenRoute() {
        // VIP users like the top card with animation. Others get a RouteActionEntity built with
        // 1006 and an FbPayIntent created through its accessible no-arg constructor via
        // ReflectionHelper.newInstance, which also receives the entity. The intent's type, from
        // and event_from fields are set afterwards.
        if (isVip()) {
            setActionsEnabled(false)
            likeCurrentCard(true)
        } else {
            val routeContext = context
            val entity = RouteActionEntity(1006)
            // 通过反射创建跳转参数并关联到路由
            val declaredConstructor = FbPayIntent::class.java.getDeclaredConstructor()
            declaredConstructor.isAccessible = true
            val intent = ReflectionHelper.newInstance(
                declaredConstructor,
                arrayOf<Any>(),
                "null cannot be cast to non-null type kotlin.Any",
                entity
            ) as FbPayIntent
            intent.type = 0
            intent.from = FbEventFrom.MATCH_PAGE_PAY
            intent.event_from = 2
            // Routing runs only with a non-null context, and the !! throws if getRouteParser
            // returns null.
            if (routeContext != null) {
                AppFbContext.getRouteParser()!!.parserRouteAction(routeContext, entity)
            }
        }
    }

    // 喜欢
    fun likeCurrentCard(isShowAnim: Boolean) {
        // Follows the same steps as passCurrentCard, but with a different animation argument and
        // likeCurrentUser as the follow-up.
        val frontView = getTopItemView() ?: return
        val trace = getTopItemView()?.findViewById<SUFbMediasView>(R.id.explore_user_medias)?.getTraceString() ?: ""
        frontView.setOnTouchListener(null)
        if (isShowAnim) {
            val itemView = binding.exploreListView?.findViewHolderForAdapterPosition(1)?.itemView
            val backImg = binding.exploreDoneImage
            SwipeCardAnimation(frontView, itemView, backImg, 8) {
                likeCurrentUser(frontView, trace)
            }.let {
                it.frontView.startAnimation(it)
            }
        } else {
            likeCurrentUser(frontView, trace)
        }
    }

    fun likeCurrentUser(frontView: View, trace: String) {
        // The target id is read from the front view's tag, not from currentUser. cardType 0 stays
        // 0 and any other value maps to 1. Removal and afterItemRemoved run even when the list is
        // empty.
        withFirstUser { currentUser ->
            frontView.let {
                viewModel?.likeTargetUser(
                    it.tag.toString(),
                    trace,
                    if (currentUser.cardType == 0) 0 else 1
                )
            }
        }
        exploreAdapter.removeItem(DEFAULT_POSITION)
        afterItemRemoved(DEFAULT_POSITION)
        likeCount++
        if (likeCount == 3) {
            FbNotifyDialogUtils.checkSysNoticeFromLike(context, "keySysNotifyExploreLikes")
        }
    }

    fun setActionsEnabled(enabled: Boolean) {
        // Only the report button is toggled; the swipe list itself is enabled separately in
        // afterItemRemoved and the load observer.
        binding.exploreUserReport?.isEnabled = enabled
    }
}
