package com.app.sytetix.main

import com.app.sytetix.imchat.UserOnlineFbHelper
import com.app.sytetix.appapi.FbAppRepository
import com.dalravia.lib.common.fileload.FbResourceManager
import com.dalravia.lib.common.fileload.UpdateManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.login.TouchListener
import app.main.tabs.FragmentLoadTask
import app.main.tabs.FragmentResumeTask
import app.main.tabs.FragmentVisibilityTask
import app.main.tabs.IntentHandlerTask
import app.main.tabs.MainPagerAdapter
import app.main.tabs.MainTabListener
import app.main.tabs.PermissionRequestTask
import app.main.tabs.TabConfigurator
import app.ui.binding.MainContentBinding
import com.app.cryptosignal.R
import com.app.sytetix.appbeans.events.UIEventFbPermission
import com.app.sytetix.appbeans.events.UIEventFbPopover
import com.app.sytetix.appbeans.events.UIEventLikesTab
import com.app.sytetix.fbapproute.ActionParser
import com.app.sytetix.utils.LocationPermissionUtil
import com.app.sytetix.widgets.fbdialog.FbUpdateAlertDialog
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.base.core.base.BaseFragment
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.FbUIEventAppUpdate
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.utils.GsonUtil
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.thirdparty.fcm.FcmPushMessage
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable

/**
 * The main screen (route 2): four tabs over a ViewPager2 - discover, likes, chats, me - in the order
 * of MainPagerAdapter.fragments.
 */
class MainActivity : BaseActivity<MainContentBinding>() {

    companion object {
        const val TAB_LIKES = 1
        const val TAB_CHATS = 2

        /**
         * A repeated tap on the selected tab (reselected = true) has its page set up again through
         * initTitleBar; a fresh selection leaves that to the page's visibility change.
         */
        @JvmStatic
        fun handleTabReselect(activity: MainActivity, tab: TabLayout.Tab?, reselected: Boolean) {
            val position = tab?.position ?: return
            if (!reselected) return
            val fragment = activity.pagerAdapter.fragments.getOrNull(position) as? BaseFragment<*> ?: return
            activity.mainHandler.post(FragmentResumeTask(activity, fragment))
        }

        /** Shows the unread count on the tab view's unreadView (99+ above 99), hides it at 0. */
        @JvmStatic
        fun updateUnreadBadge(count: Int, tabView: View) {
            val unreadView = tabView.findViewById<TextView>(R.id.unreadView) ?: return
            unreadView.text = if (count > 99) "99+" else count.toString()
            unreadView.show(count > 0)
        }
    }

    lateinit var pagerAdapter: MainPagerAdapter

    /** Tab icons by tab position, as MainPagerAdapter.fragments. */
    val tabIconResIds = intArrayOf(
        R.drawable.selector_fbls_main_tab_explore,
        R.drawable.selector_fbls_main_tab_likes,
        R.drawable.selector_fbls_main_tab_chats,
        R.drawable.selector_fbls_main_tab_me
    )

    /** Unread badge of the chats tab: unreadCount (the IM conversations' unread) + extraUnreadCount - baseUnreadCount. */
    var unreadCount = 0
    var extraUnreadCount = 0
    var baseUnreadCount = 0
    /** True until the chat list first reports its new-match count (it is then marked read). */
    var autoPollEnabled = true
    /** The new-match count last marked read. */
    var tabIndexCache = 0

    private val disposables = CompositeDisposable()

    override fun createBinding(layoutInflater: LayoutInflater): MainContentBinding =
        MainContentBinding.inflate(layoutInflater)

    override fun shouldShowTitleBar(): Boolean = false

    override fun initPageContent() {
        pagerAdapter = MainPagerAdapter(supportFragmentManager, lifecycle)
        binding.mainViewpager.adapter = pagerAdapter
        binding.mainViewpager.isUserInputEnabled = false
        binding.mainViewpager.offscreenPageLimit = pagerAdapter.itemCount
        TabLayoutMediator(binding.mainTabhost, binding.mainViewpager, TabConfigurator(this)).attach()
        binding.mainTabhost.addOnTabSelectedListener(MainTabListener(this))
        binding.mainActiveTouchView.setOnTouchListener(TouchListener())
        binding.mainPopover.setOnClickListener {
            it.show(false)
            binding.mainViewpager.setCurrentItem(TAB_CHATS, false)
        }

        disposables.add(SimpleFbRxBus.observe(UIEventFbPermission::class) {
            mainHandler.post(PermissionRequestTask(it, this))
        })
        disposables.add(SimpleFbRxBus.observe(UIEventLikesTab::class) {
            binding.mainViewpager.setCurrentItem(TAB_LIKES, false)
        })
        disposables.add(SimpleFbRxBus.observe(UIEventFbPopover::class) {
            binding.mainPopover.text = getString(R.string.main_fbls_new_match_popover, it.entity.new_match)
            binding.mainPopover.show(binding.mainViewpager.currentItem != TAB_CHATS)
        })
        disposables.add(SimpleFbRxBus.observe(FbUIEventAppUpdate::class) {
            if (ActionParser.instance.showMainPagePopDialogSoon(FbUpdateAlertDialog::class.java.name, null)) {
                val dialog = FbUpdateAlertDialog()
                dialog.arguments = Bundle().apply {
                    putString("intentJsonParam", Gson().toJson(it.appUpdateEntity))
                }
                dialog.show(supportFragmentManager, FbUpdateAlertDialog::class.java.name)
            }
        })
        mainHandler.post(IntentHandlerTask(this))
        // the update check and the resource packages, which nothing else starts
        FbAppRepository.fetchAppUpgradeData()
        FbResourceManager.pullResourceList()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        mainHandler.post(IntentHandlerTask(this))
    }

    /**
     * Back on the main screen, the next queued main-page pop-up (if none is showing) is shown, and the online-status
     * polling, which nothing else starts, goes on once its interval has passed.
     */
    override fun onResume() {
        super.onResume()
        ActionParser.instance.checkMainPopDialogShow()
        UserOnlineFbHelper.refreshPolling(false)
    }

    /** Tells the tab's page that it became visible (selected) or hidden. */
    fun updateTabFragments(tab: TabLayout.Tab?, selected: Boolean) {
        val position = tab?.position ?: return
        if (selected) {
            mainHandler.post(FragmentLoadTask(this, position))
            if (position == TAB_CHATS) binding.mainPopover.show(false)
        }
        val fragment = pagerAdapter.fragments.getOrNull(position) as? BaseFragment<*> ?: return
        mainHandler.post(FragmentVisibilityTask(this, fragment, selected))
    }

    /**
     * The route-2 param arrives as JSON under "intentJsonParam": the push message the app was opened
     * from (or "{}"). Its action, a route action as JSON, is run once the main screen is up.
     */
    fun handleRouteIntent(intent: Intent) {
        val json = intent.getStringExtra("intentJsonParam") ?: return
        // An FCM push (route 2 from the splash) carries its route as `action`; an IM system notification
        // (PushNotificationHandler) carries the route itself.
        val action = GsonUtil.fromJson(json, FcmPushMessage::class.java)?.action
        val entity = (if (action.isNullOrEmpty()) GsonUtil.fromJson(json, RouteActionEntity::class.java)?.takeIf { it.id != 0 }
            else GsonUtil.fromJson(action, RouteActionEntity::class.java)) ?: return
        AppFbContext.getRouteParser()!!.parserRouteAction(this, entity)
    }

    /** The location request of PermissionRequestTask (code 103): switches location reporting on or off. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 103) {
            LocationPermissionUtil.refreshLocationPermission(grantResults.any { it == PackageManager.PERMISSION_GRANTED })
        }
    }

    /** Back from the unknown-sources setting that UpdateManager asked for: once allowed, the downloaded update installs. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UpdateManager.UPDATE_REINSTALL_CODE && packageManager.canRequestPackageInstalls()) {
            UpdateManager.installApk(this, UpdateManager.apkFilePath)
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
