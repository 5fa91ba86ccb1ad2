/*
 * Each emitted value, null included, ends both the pull-down refresh and the load-more state of
 * the activity's list.
 */
package app.privacy.listeners

import androidx.lifecycle.Observer
import com.app.sytetix.main.privacy.UserPrivacyListActivity

/**
 * 功能：列表刷新观察者
 * 作用：数据变化时结束下拉刷新和上拉加载状态
 */
class PrivacyListRefreshObserver(private val target:UserPrivacyListActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        target.getRecyclerSupport().onHeaderRefreshComplete()
        target.getRecyclerSupport().onFooterRefreshComplete()
    }
}
