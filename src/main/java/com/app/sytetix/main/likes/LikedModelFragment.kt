package com.app.sytetix.main.likes

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.adapters.TabEntityAdapter
import app.main.tabs.NavControllerFinder
import app.newmatch.TabPagerAdapter
import app.ui.binding.LikesFragmentBinding
import com.app.sytetix.appbeans.events.UIEventLikesTab
import com.dalravia.base.core.base.BaseFragment
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.comentity.FbMixPageEntity
import com.dalravia.lib.common.comentity.HomeTabEntity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable

/**
 * The likes tab of MainActivity (page 1): a LikeFragment per sub-tab that the server lists in the
 * global config (like_tabs: id 1001 who likes me, 1002 liked, 1003 matches, each with the url its
 * list is read from). A UIEventLikesTab(tabIndex) shows that sub-tab; LikeFragment reports its
 * unread rows through updateUnreadCount (NavControllerFinder.flagThree for 1001, flagTwo for 1002).
 */
class LikedModelFragment : BaseFragment<LikesFragmentBinding>(), TabPagerAdapter.FragmentProvider {

    var tabs = ArrayList<HomeTabEntity>()
    var pagerAdapter: TabPagerAdapter? = null
    private val disposables = CompositeDisposable()

    override fun initViews(view: View) {
        tabs = AppConfigManager.globalConfig?.likeTabs ?: ArrayList()
        pagerAdapter = TabPagerAdapter(tabs, childFragmentManager, lifecycle).also { it.provider = this }
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabEntityAdapter(tabs)).attach()
        disposables.add(SimpleFbRxBus.observe(UIEventLikesTab::class) {
            if (it.tabIndex in tabs.indices) binding?.viewPager?.setCurrentItem(it.tabIndex, false)
        })
    }

    override fun provideFragment(sev: HomeTabEntity): Fragment = LikeFragment().apply {
        arguments = Bundle().apply {
            putString("intentJsonParam", Gson().toJson(FbMixPageEntity(sev.title, sev.url, sev.id)))
        }
    }

    /** Shows or hides the unread dot of the sub-tab tabId from its unread flag. */
    fun updateUnreadCount(tabId: Int, refresh: Boolean) {
        val unread = when (tabId) {
            1001 -> NavControllerFinder.flagThree
            1002 -> NavControllerFinder.flagTwo
            else -> return
        }
        val tab = binding?.tabLayout?.getTabAt(tabs.indexOfFirst { it.id == tabId }) ?: return
        if (unread) tab.orCreateBadge else tab.removeBadge()
    }

    /** A repeated tap on the likes tab (MainActivity.handleTabReselect) refreshes the shown list. */
    override fun initTitleBar() {
        val current = binding?.viewPager?.currentItem ?: return
        (pagerAdapter?.getCachedFragment(current) as? LikeFragment)?.initTitleBar()
    }

    /** The visible sub-tab's page hears when the likes tab is shown or left. */
    override fun onVisibilityChanged(visible: Boolean) {
        val current = binding?.viewPager?.currentItem ?: return
        (pagerAdapter?.getCachedFragment(current) as? LikeFragment)?.onVisibilityChanged(visible)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
