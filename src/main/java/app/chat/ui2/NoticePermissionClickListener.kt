/*
 * On click, calls FbNotifyDialogUtils.openSysNoticePermission with the fragment's activity, unless
 * FbDoubleUtils reports a fast double click.
 */
package app.chat.ui2

import android.view.View
import com.app.sytetix.main.recentchat.ConversationFbFragment
import com.dalravia.lib.common.utils.FbDoubleUtils
import com.dalravia.lib.common.utils.FbNotifyDialogUtils

class NoticePermissionClickListener(val fragment: ConversationFbFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!FbDoubleUtils.isFastDoubleClick()) {
            // requireActivity throws if the fragment is not attached to an activity.
            FbNotifyDialogUtils.openSysNoticePermission(fragment.requireActivity())
        }
    }
}
