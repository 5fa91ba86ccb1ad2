/*
 * Hosts a two-tab pager for editing the public and private parts of a profile, with swiping turned
 * off so only the tabs switch pages. The tab list is built here, and TabPagerAdapter calls back
 * into provideFragment to create the page for each tab. While the screen is open,
 * EventDesiresSelectChange events on SimpleFbRxBus rebuild a comma-joined id string. finish()
 * posts that string in an EventProfileUpdate. Activity results are passed on to the adapter's
 * cached fragments, and the bus subscription is released in onDestroy.
 */
package com.app.sytetix.main.me

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.adapters.TabEntityAdapter
import app.callback2.PageSelectListener
import app.callback2.PageSwitchRunnable
import app.callback2.TabStyleListener
import app.newmatch.TabPagerAdapter
import app.res.hasRole
import io.reactivex.disposables.CompositeDisposable as DisposableHolder
import app.ui.binding.ProfileEditBinding
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.events.EventDesiresSelectChange
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.EventProfileUpdate
import com.dalravia.lib.common.combase.FbBaseActivity
import com.dalravia.lib.common.comentity.HomeTabEntity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.resetViewPagerRv2Id
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.utils.exts.toPx

class PageEditFbActivity : FbBaseActivity<ProfileEditBinding>(), TabPagerAdapter.FragmentProvider {

    @JvmField
    var pagerAdapter: TabPagerAdapter? = null
    private var eventSubscription: DisposableHolder? = null
    /**
     * Stays null until the first selection event arrives; after that it ends with a comma, so ids
     * [3, 7] give "3,7,".
     */
    private var selectedIds: String? = null

    companion object {
        const val REQUEST_CODE_DEFAULT = 0
    }

    override fun createBinding(inflater: LayoutInflater) =
        ProfileEditBinding.inflate(inflater)

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    override fun shouldSkipStatusBarPadding(): Boolean {
        return true
    }

    override fun finish() {
        super.finish()
        // Posted after super.finish(), so it also fires for the back button; it carries null if no
        // selection event was seen.
        SimpleFbRxBus.post(EventProfileUpdate((selectedIds)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only fragments already in the adapter's cache receive the result; pages that were never
        // created miss it.
        pagerAdapter?.fragmentCache?.forEach {
            it.value.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarPadding()
        resetViewPagerRv2Id(binding.viewPager)
        // With only two tabs, a limit of 2 keeps both pages attached once created.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.isUserInputEnabled = false
        var loadIndex = 0
        val tabs: ArrayList<HomeTabEntity> = arrayListOf()
        HomeTabEntity().apply {
            this.default = 1
            title = AppFbContext.context.getString(R.string.profile_fbls_edit_tab_public)
            // provideFragment matches on this id to choose the public fragment.
            id = 1004
            url = ""
            tabs.add(this)
        }

        HomeTabEntity().apply {
            title = AppFbContext.context.getString(R.string.profile_fbls_edit_tab_private)
            id = 1005
            url = ""
            tabs.add(this)
        }

        // The first tab marked as default is selected initially; otherwise the first tab.
        for (i in 0 until tabs.size) {
            val jsonObject = tabs[i]
            // Only the first tab sets default here, so loadIndex ends up as 0.
            if (jsonObject.default > 0) {
                loadIndex = i
                break
            }
        }

        pagerAdapter = TabPagerAdapter(tabs, supportFragmentManager, lifecycle).apply {
            provider = this@PageEditFbActivity
        }
        binding.viewPager.adapter = pagerAdapter
        binding.run {
            com.google.android.material.tabs.TabLayoutMediator(
                tabLayout, viewPager, TabEntityAdapter(tabs)
            ).attach()
            for (i in 0 until tabs.size) {
                val tabAt = tabLayout.getTabAt(i)
                tabAt?.setCustomView(R.layout.layout_fbls_home_tab_item)
                tabAt?.customView?.apply {
                    var textView = findViewById<TextView>(R.id.tv_tab_name)
                    textView.text = tabs[i].title
                    textView.setPadding(38.toPx, 0, 38.toPx, 0)
                    // Marks the starting tab's text as selected up front, so its style is right
                    // before any tab-selected callback runs.
                    if (i == loadIndex) {
                        textView.isSelected = true
                    }
                }
            }
            // The switch to loadIndex is queued on the tab layout with a 50 ms delay, so it runs
            // after the mediator above has been attached.
            tabLayout.postDelayed(PageSwitchRunnable(this@PageEditFbActivity, loadIndex), 50)
            // The tab strip is visible only when hasRole() returns false.
            tabRoot.show(hasRole().not())
        }
        eventSubscription = DisposableHolder()
        eventSubscription?.add(
            SimpleFbRxBus.observe(EventDesiresSelectChange::class.java) { event ->
                selectedIds = ""
                for (selectId in event.selectIds) {
                    // Each id is converted with toInt() before it is appended, followed by a
                    // comma.
                    selectedIds += selectId.toInt().toString() + ","
                }
            }
        )

        binding.backButton.clickWithTrigger {
            finish()
        }
        binding.tabLayout.addOnTabSelectedListener(TabStyleListener())
        binding.viewPager.registerOnPageChangeCallback(PageSelectListener(this))
    }

    override fun onTouchDown() {
        UserSessionManager.startUserActive()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventSubscription?.clear()
        // Clearing first drops the bus subscription; dispose then stops the holder from accepting
        // any later additions.
        eventSubscription?.dispose()
    }

    override fun provideFragment(tab: HomeTabEntity): Fragment {
        // Any id other than 1004 gets the private fragment.
        return if (tab.id == 1004) PublicProfileFbFragment() else PrivateDatesProfileFbFragment()
    }
}
