/*
 * ViewPager2 adapter backed by four fragment instances, created once along with the adapter, one
 * per main tab in a fixed order.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.sytetix.main.oblaro.OblaRoFragment
import com.app.sytetix.main.likes.LikedModelFragment
import com.app.sytetix.main.me.ProfileFragment
import com.app.sytetix.main.recentchat.ConversationFbFragment

/**
 * 主页面适配器
 */
class MainPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    @JvmField
    val fragments: List<Fragment> = listOf(
        OblaRoFragment(),      // 首页
        LikedModelFragment(),
        ConversationFbFragment(),  // 聊天
        ProfileFragment()      // 我的
    )

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the existing instance rather than building a new one; a position outside 0 to 3
     * makes the list access throw IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
