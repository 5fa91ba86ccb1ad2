/*
 * Click listener that switches the main view pager to a fixed tab position, doing nothing when
 * that page is already shown.
 */
package app.main.tabs

import android.view.View
import app.ui.binding.MainContentBinding
import com.app.sytetix.main.MainActivity

/**
 * Tab 点击监听器
 */
class TabClickListener(
    val activity: MainActivity,
    val position: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // The cast throws ClassCastException if the activity's binding is not a
        // MainContentBinding.
        with(activity.binding as MainContentBinding) {
            // 不使用平滑滚动切换页面（参数为 false）
            if (mainViewpager.currentItem != position) {
                mainViewpager.setCurrentItem(position, false)
            }
        }
    }
}
