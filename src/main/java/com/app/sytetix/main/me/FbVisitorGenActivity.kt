/*
 * Shows the user's profile visitors in a refreshable, pageable list. onCreate fills the list with
 * eight placeholder rows, wires the buttons, and observes ProfileFbViewModel.mixData, which
 * delivers each query result. loadVisitors sets isFirstPage before querying, and the observer
 * reads that flag to decide whether the new rows reset the adapter. Bus events that may change the
 * list reload the first page, and their subscriptions live in the view model's disposableHolder
 * until onDestroy. Non-VIP users see an unlock button and are sent to a pay page when they tap a
 * visitor, while VIP users are routed to that visitor.
 */
package com.app.sytetix.main.me

import app.res.isVip
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import androidx.viewbinding.ViewBinding
import app.sytetix.media.CommonActionCallback
import app.codes.AesConfig as FbMediaTypes
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.FbEmptyEntity
import com.app.sytetix.appbeans.FbPayIntent
import com.app.sytetix.appbeans.LikesUserEntity
import com.app.sytetix.appbeans.events.UIEventFbUserBlock
import com.app.sytetix.imchat.UserOnlineFbHelper
import com.app.sytetix.main.mix.MixListViewModel
import com.app.cryptosignal.R
import com.dalravia.base.core.baseview.recyclerview.RecyclerViewSupport
import com.dalravia.base.core.baseview.recyclerview.item.BaseRvItemInfo
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.RefreshOnlineFbUIEvent
import com.dalravia.lib.common.appevents.UIEventFbChangePage
import com.dalravia.lib.common.appevents.UIEventLikeUserCallback
import com.dalravia.lib.common.appevents.UIEventPassUserCallback
import com.dalravia.lib.common.appevents.UIEventReportCallback
import com.dalravia.lib.common.combase.FbBaseActivity
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.comentity.UserRightBean
import com.dalravia.lib.common.comrepository.CommonRepository
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.notifyItemChanged
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.utils.exts.toPx
import app.ui.binding.ProfileVisitorContentBinding
import app.callback2.LikesUserCallback
import app.callback2.VisitorListObserver
import app.callback2.VisitorRefreshListener
import app.push.ReflectionHelper
import java.util.ArrayList

class FbVisitorGenActivity : FbBaseActivity<ViewBinding>(), LikesUserCallback, CommonActionCallback {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var recyclerSupport: RecyclerViewSupport? = null
    var mixViewModel: MixListViewModel? = null
    /**
     * Passed as the reset flag to updateData when a result arrives, so it must still hold the
     * value of the call that started the query.
     */
    var isFirstPage = true

    val viewModel: ProfileFbViewModel by lazy {
        ViewModelProvider(this, ProfileFbViewModel.ViewModelFactory()).get(
            ProfileFbViewModel::class.java
        )
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return ProfileVisitorContentBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // recyclerSupport must exist before updateList below, because every call on it is
        // null-safe and would otherwise silently do nothing.
        recyclerSupport = RecyclerViewSupport(
            supportFragmentManager,
            (binding as ProfileVisitorContentBinding).visitorList,
            null
        )
        mixViewModel = ViewModelProvider(this).get(
            MixListViewModel::class.java
        )
        recyclerSupport?.setCanPullDown(true)
        recyclerSupport?.setCanPullUp(true)

        val data = ArrayList<BaseRvItemInfo>()
        // Eight placeholder rows of type -6 fill the list until the first result arrives. Because
        // this list is never empty, updateList does not fall back to the empty state here.
        for (i in 0 until 8) {
            data.add(BaseRvItemInfo(Any(), -6))
        }
        updateList(data, true)

        (binding as ProfileVisitorContentBinding).visitorList?.setOnRefreshListener(
            VisitorRefreshListener(this)
        )

        (binding as ProfileVisitorContentBinding).backImage.clickWithTrigger {
            finish()
        }

        (binding as ProfileVisitorContentBinding).visitorUnlock.clickWithTrigger {
            openPayPage(42)
        }

        viewModel.mixData.observe(this) { list ->
            recyclerSupport?.onHeaderRefreshComplete()
            recyclerSupport?.onFooterRefreshComplete()

            // filter gives an empty list when nobody is online, and the helper is then skipped.
            val onlineList = list.likeUserList?.filter { it.online == 1 }
            if (!onlineList.isNullOrEmpty()) {
                UserOnlineFbHelper.addOnlineUsers(onlineList.map { it.userId })
            }

            val items = ArrayList<BaseRvItemInfo>()
            list.likeUserList?.forEach {
                items.add(BaseRvItemInfo(it, 4, this))
            }
            // With isFirstPage true the adapter is reset; otherwise the rows go to updateData as a
            // follow-up page.
            recyclerSupport?.updateData(items, isFirstPage)
            (binding as ProfileVisitorContentBinding).visitorList.setPadding(0, 0, 0, 0)
            list.likeUserList?.let {
                // Loading more is allowed only when this page holds more than 6 entries. For
                // example, 7 entries keep pull-up on, while 6 turn it off.
                if (it.size > 6) {
                    recyclerSupport?.setCanPullUp(true)
                } else {
                    recyclerSupport?.setCanPullUp(false)
                }
                // The padding was just reset to 0, so a null visitor list leaves no bottom padding
                // at all.
                val bottomPadding =  if (isVip()) 0 else 100.toPx
                (binding as ProfileVisitorContentBinding).visitorList.setPadding(0, 0, 0, bottomPadding)
            }

            // The unlock button needs a non-VIP user and at least one row in the adapter.
            val visible = !isVip() && recyclerSupport?.getInfos()?.isNotEmpty() == true
            (binding as ProfileVisitorContentBinding).visitorUnlock.show(visible)

            // The empty state needs both an empty adapter and an empty result, so an empty later
            // page keeps the rows already shown.
            if (recyclerSupport?.getInfos()?.isEmpty() == true &&
                list.likeUserList.isNullOrEmpty()) {
                showEmptyState()
            }

            // Any entry with read == 0 makes the mix view model mark the item 1002 as read.
            val hasUnread = list.likeUserList?.any { it.read == 0 } == true
            if (hasUnread) {
                mixViewModel?.likeItemRead(1002)
            }
        }

        viewModel.deleteAccountError.observe(this, VisitorListObserver(this))

        // Each of these subscriptions reloads from the first page. The like, pass, block and
        // report events also refresh the list counts through CommonRepository.
        viewModel.disposableHolder?.add(SimpleFbRxBus.subscribe(UserRightBean::class) {
            loadVisitors(true)
        })

        viewModel.disposableHolder?.add(SimpleFbRxBus.subscribe(UIEventLikeUserCallback::class) {
            loadVisitors(true)
            CommonRepository.queryListNum()
        })

        viewModel.disposableHolder?.add(SimpleFbRxBus.subscribe(UIEventPassUserCallback::class) {
            loadVisitors(true)
            CommonRepository.queryListNum()
        })

        viewModel.disposableHolder?.add(SimpleFbRxBus.subscribe(UIEventFbUserBlock::class) {
            loadVisitors(true)
            CommonRepository.queryListNum()
        })

        viewModel.disposableHolder?.add(SimpleFbRxBus.subscribe(UIEventReportCallback::class) {
            loadVisitors(true)
            CommonRepository.queryListNum()
        })
        viewModel.disposableHolder?.add(SimpleFbRxBus.subscribe(RefreshOnlineFbUIEvent::class) {
            // With no visitors loaded there is nothing to redraw; otherwise the adapter is told
            // its items changed so their online state can update.
            if (viewModel.mixData.value?.likeUserList.isNullOrEmpty()) return@subscribe
            (binding as ProfileVisitorContentBinding).visitorList?.mRecyclerView
                ?.notifyItemChanged(recyclerSupport?.getAdapter())
        })

        loadVisitors(true)
    }

    /**
     * Sets the paging flag, then asks the view model for visitors after lastId.
     */
    fun loadVisitors(isFirst: Boolean) {
        isFirstPage = isFirst
        val currentViewModel = viewModel

        // Paging continues from the ID of the last loaded visitor
        val lastId = if (isFirst) {
            ""
        } else {
            // lastId is empty for the first page or an empty list. Otherwise it is the ID of the
            // last row's data, or "0" when that row is not a LikesUserEntity, as with a -6
            // placeholder.
            val infos = recyclerSupport?.getInfos()
            if (infos.isNullOrEmpty()) {
                ""
            } else {
                ((infos[infos.size - 1].data as? LikesUserEntity)?.ID ?: 0).toString()
            }
        }
        currentViewModel.queryVisitorList(lastId = lastId)
    }

    override fun onLikesUserResult(user: LikesUserEntity) {
        // VIP users are routed with action 8 through a UserEntity filled with the visitor's id and
        // online state. Non-VIP users get the pay page tagged 43. routeParser!! throws if no
        // parser is set.
        if (isVip()) {
            val action = RouteActionEntity(8)
            val constructor = UserEntity::class.java.getDeclaredConstructor()
            constructor.isAccessible = true
            val userEntity = ReflectionHelper.newInstance(
                constructor,
                arrayOf<Any>(),
                "null cannot be cast to non-null type kotlin.Any",
                action
            ) as UserEntity
            userEntity.userId = user.userId
            userEntity.from = FbMediaTypes.configInt05
            userEntity.online = user.online
            AppFbContext.routeParser!!.parserRouteAction(this, action)
        } else {
            openPayPage(43)
        }
    }

    /**
     * 显示空状态
     */
    fun showEmptyState() {
        // The single -7 row replaces all rows because resetAdapter is true.
        val data = FbEmptyEntity().apply {
            errorIcon = R.drawable.ic_fbls_visitor_empty
            title = "No Visitor"
            content = getString(R.string.visitor_fbls_empty)
            btnTwoTitle = getString(R.string.page_fbls_nodata_like_2b)
        }

        updateList(
            arrayListOf(BaseRvItemInfo(data, -7, this)),
            true
        )
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    override fun shouldSkipStatusBarPadding(): Boolean = true

    override fun onDestroy() {
        // Bus subscriptions capture this activity, so they end with it; onCreate adds them again.
        viewModel.disposableHolder?.clear()
        super.onDestroy()
    }

    /**
     * Posts a change to page 0 before closing, so listeners are notified while this screen is
     * still open.
     */
    override fun onFinish() {
        SimpleFbRxBus.post(UIEventFbChangePage(0))
        finish()
    }

    /**
     * A reload from a list callback always starts again from the first page.
     */
    override fun reloadList() {
        loadVisitors(true)
    }

    override fun onTouchDown() {
        UserSessionManager.startUserActive()
    }
    /**
     * eventFrom records where payment was started: 42 comes from the unlock button and 43 from
     * tapping a visitor. The FbPayIntent is built alongside route action 1006 and filled before
     * that action goes to the route parser.
     */
    fun openPayPage(
        eventFrom: Int,
    ) {
        val action = RouteActionEntity(1006)
        val constructor = FbPayIntent::class.java.getDeclaredConstructor()
        constructor.isAccessible = true
        val intent = ReflectionHelper.newInstance(
            constructor,
            arrayOf<Any>(),
            "null cannot be cast to non-null type kotlin.Any",
            action
        ) as FbPayIntent
        intent.type = 0
        intent.event_from = eventFrom
        intent.from = 7

        AppFbContext.routeParser!!.parserRouteAction(this, action)
    }
    /**
     * Empty input shows the empty state instead of clearing the list, so callers never leave it
     * blank.
     */
    fun updateList(data: ArrayList<BaseRvItemInfo>, resetAdapter: Boolean) {
        if (data.isNotEmpty()) {
            recyclerSupport?.updateData(data, resetAdapter)
        } else {
            showEmptyState()
        }
    }
}
