package listeners

import com.app.sytetix.main.privacy.UserPrivacyListActivity
import com.dalravia.base.core.baseview.recyclerview.PullBaseView

/** Pull refresh of the private media list: pull down reloads the first page, pull up loads the next. */
class DialogClickListener(private val activity: UserPrivacyListActivity) : PullBaseView.OnRefreshListener {
    override fun onHeaderRefresh() {
        activity.loadMedia(true)
    }

    override fun onFooterRefresh() {
        activity.loadMedia(false)
    }
}
