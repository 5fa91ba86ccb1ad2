/*
 * Handles a click in one of two ways chosen by kind: 0 finishes an FbMultiplePreActivity, and any
 * other value logs the EVENT_LOG_MARK_NO account event, then dismisses an FbEvaluateDialog.
 */
package app.chat.ui3

import android.view.View
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appbeans.events.FbEventLogKV
import com.app.sytetix.imchat.chatpicview.FbMultiplePreActivity
import com.app.sytetix.widgets.fbdialog.FbEvaluateDialog

public class MultiPreClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each branch casts target without a check, so target must be the type its kind expects or
        // the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val a = target as FbMultiplePreActivity
                a.finish()
            }
            else -> {
                val d = target as FbEvaluateDialog
                FbAppRepository.logAccountEvent(
                    FbEventLogKV.EVENT_LOG_MARK_NO.first,
                    FbEventLogKV.EVENT_LOG_MARK_NO.second,
                    null,
                    null
                )
                d.dismissAllowingStateLoss()
            }
        }
    }
}
