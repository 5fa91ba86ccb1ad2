/*
 * Closes the click's target: clickType 0 finishes an FbImageActivity, and every other value logs
 * the EVENT_LOG_MARK_NO pair and then dismisses an FbEvaluateDialog.
 */
package app.chat.ui3

import android.view.View
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appbeans.events.FbEventLogKV
import com.app.sytetix.imchat.chatpicview.FbImageActivity
import com.app.sytetix.widgets.fbdialog.FbEvaluateDialog

class DialogCloseClickListener(val target: Any,val clickType:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(clickType){
            0->{
                val activity = target as FbImageActivity
                activity.finish()
            }
            else->{
                // The cast is unchecked, so a target that does not match clickType throws
                // ClassCastException.
                val dialog = target as FbEvaluateDialog
                FbAppRepository.logAccountEvent(FbEventLogKV.EVENT_LOG_MARK_NO.first, FbEventLogKV.EVENT_LOG_MARK_NO.second, null, null)

                dialog.dismissAllowingStateLoss()
            }
        }
    }

}
