/*
 * Passes TabLayout events on to MainActivity. Selecting a tab updates the tab fragments and calls
 * the reselect handler with false. Unselecting only updates the fragments. Reselecting calls the
 * handler with true unless the tap counts as a fast double click. After each selection the
 * bottomRound marker shows only on the selected tab, and selecting position 3 posts a profile
 * update event on the bus.
 */
package app.main.tabs

import android.view.View
import app.ui.binding.MainContentBinding
import com.app.sytetix.main.MainActivity
import com.app.cryptosignal.R
import com.dalravia.lib.common.appevents.EventProfileUpdate
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.FbDoubleUtils
import com.dalravia.lib.common.utils.exts.show
import com.google.android.material.tabs.TabLayout

        class MainTabListener constructor(
            @JvmField val activity: MainActivity,
        ) :

            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                  activity.updateTabFragments(tab, true)
                  MainActivity.handleTabReselect(activity, tab, false)
                  val binding = activity.binding as MainContentBinding
                  // Each tab in the host is checked. Tabs with no view or no bottomRound child are
                  // skipped, and show gets true only for the tab equal to the selected one.
                  for (i in 0 until binding.`mainTabhost`.tabCount) {
                        val subTab = binding.`mainTabhost`.getTabAt(i)
                        if (subTab == null) {
                              continue
                        }

                        val roundUi = subTab.view.findViewById<View?>(R.id.`bottomRound`)
                        if (roundUi == null) {
                              continue
                        }

                        roundUi.show(subTab == tab, true)
                  }

                  // the tab at position 3 asks for a profile refresh
                  if (tab?.position == 3) {
                        // reads the shared bus; the result is not used
                        val bus = SimpleFbRxBus.bus
                        SimpleFbRxBus.post(EventProfileUpdate(null))
                  }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                  activity.updateTabFragments(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                  // Drops a reselect that follows the previous tap too quickly, so the reselect
                  // handler does not run twice.
                  if (FbDoubleUtils.isFastDoubleClick()) {
                        return
                  }

                  MainActivity.handleTabReselect(activity, tab, true)
            }
        }
