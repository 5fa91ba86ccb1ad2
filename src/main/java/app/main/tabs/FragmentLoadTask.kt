/*
 * Runnable that, unless the activity's fragment manager has already saved its state, looks up the
 * pager adapter's fragment at the stored position.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import com.app.sytetix.main.MainActivity

/**
 * Fragment 加载任务
 */
class FragmentLoadTask(
    val activity: MainActivity,
    val position: Int
) : Runnable {
    override fun run() {
        val isStateSaved = activity.supportFragmentManager.isStateSaved
        // Returning early keeps the task from touching fragments after state is saved.
        if (isStateSaved) {
            return
        }
        val fragment: Fragment = activity.pagerAdapter.fragments[position]
    }
}
