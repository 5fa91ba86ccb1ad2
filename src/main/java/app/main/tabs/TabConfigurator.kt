package app.main.tabs

import app.ui.binding.ItemFblsMainTabBinding
import com.app.sytetix.main.MainActivity
import com.dalravia.lib.common.utils.exts.show
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab 配置器
 */
class TabConfigurator(
    val owner: Any
) : TabLayoutMediator.TabConfigurationStrategy, ListenerSet.Event<Any> {
    
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The owner must be a MainActivity here but a Player in invoke, so each instance
        // serves only one of the two roles. The wrong one throws ClassCastException.
        val activity = owner as MainActivity
        // 设置Tab id
        tab.view.id = position
        // 设置Tab布局
        val itemBinding: ItemFblsMainTabBinding = ItemFblsMainTabBinding.inflate(activity.getLayoutInflater())
        // 设置Tab图标
        val iconResId = activity.tabIconResIds[position]
        // tabIconResIds must have an entry for every adapter position, or this throws.
        itemBinding.tabIcon.setImageResource(iconResId)
        // The inflated root view is set on the tab.
        tab.customView = itemBinding.rootLayout
        // 第一个底部圆形视图显示，否则隐藏
        itemBinding.bottomRoundView.show(position == 0, true)
        // 设置点击事件
        tab.view.setOnClickListener (
            TabClickListener(activity, position)
        )
    }

    /**
     * The argument must be the listener type cast below. Any other value, or null, throws.
     */
    override fun invoke(o: Any) {
        // 将会话数据分发给监听器
        val sessionData = owner as Player
        val listener = o as Player.Listener
        listener.onPlaybackStateChanged(sessionData.playbackState)
    }
}
