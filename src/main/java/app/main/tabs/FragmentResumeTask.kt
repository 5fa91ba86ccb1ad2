/*
 * Runnable that re-runs a fragment's title bar setup, unless the activity's fragment manager has
 * already saved its state.
 */
package app.main.tabs

import com.app.sytetix.main.MainActivity
import com.dalravia.base.core.base.BaseFragment

/**
 * Fragment 恢复任务
 */
class FragmentResumeTask(
    val activity: MainActivity,
    val fragment: BaseFragment<*>
) : Runnable {
    override fun run() {
        // 检查 FragmentManager 状态后再操作 Fragment
        val isStateSaved = activity.supportFragmentManager.isStateSaved
        if (isStateSaved) {
            return
        }
        // The task keeps no state of its own, so each run repeats the setup.
        fragment.initTitleBar()
    }
}
