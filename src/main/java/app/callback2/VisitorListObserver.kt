/*
 * Observer that ignores the value it receives and rebuilds the visitor list as one head item.
 */
package app.callback2

import androidx.lifecycle.Observer
import com.app.sytetix.main.me.FbVisitorGenActivity
import com.dalravia.base.core.baseview.recyclerview.item.BaseRvItemInfo

/** Updates visitor list when data changes. */
class VisitorListObserver(val activity: FbVisitorGenActivity) : Observer<Any> {
    override fun onChanged(responseBean: Any) {
        val itemInfoList = ArrayList<BaseRvItemInfo>()
        // The item type -3 and the activity are the only inputs, so every change yields the same
        // single-item list, passed with refresh set to true.
        val itemInfoHead: BaseRvItemInfo =
            BaseRvItemInfo(Any(), -3, activity)
        itemInfoList.add(itemInfoHead)

        val isRefresh: Boolean = true
        activity.updateList(itemInfoList, isRefresh)
    }
}
