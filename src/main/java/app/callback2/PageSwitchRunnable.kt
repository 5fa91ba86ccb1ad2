/*
 * Moves the pager to the stored position without animation, skipping a null pager.
 */
package app.callback2

import com.app.sytetix.main.me.PageEditFbActivity

class PageSwitchRunnable(@JvmField val activity: PageEditFbActivity, @JvmField val position: Int) :
    Runnable {
    override fun run() {
        activity.binding.viewPager?.setCurrentItem(position, false)
    }
}
