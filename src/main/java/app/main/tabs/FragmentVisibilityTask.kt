/*
 * Runnable that passes a fixed visible flag to a fragment's onVisibilityChanged, unless the
 * activity's fragment manager has already saved its state.
 */
package app.main.tabs

import com.app.sytetix.main.MainActivity
import com.dalravia.base.core.base.BaseFragment

/**
 * Fragment 可见性任务
 */
class FragmentVisibilityTask(
    val activity: MainActivity,
    val fragment: BaseFragment<*>,
    val visible: Boolean
) : Runnable {
    override fun run() {
        // 检查 FragmentManager 状态后再操作 Fragment
        val isStateSaved = activity.supportFragmentManager.isStateSaved
        if (isStateSaved) {
            return
        }
        // The flag is set at construction, so each change of visibility needs its own task.
        fragment.onVisibilityChanged(visible)
    }
}
