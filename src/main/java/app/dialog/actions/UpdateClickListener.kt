/*
 * Handles the update dialog's button. It either downloads the package inside the app or opens the
 * entity URL through a VIEW intent. It then dismisses the dialog unless the type is 3.
 */
package app.dialog.actions

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.app.sytetix.widgets.fbdialog.FbUpdateAlertDialog
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.FbUpdateEntity
import com.dalravia.lib.common.fileload.UpdateManager

class UpdateClickListener(private val entity: FbUpdateEntity,
                          private val dialog: FbUpdateAlertDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // An app_down above zero selects the in-app download. It runs only when the current
        // activity is a FragmentActivity; otherwise nothing happens. The file name is the app name
        // string, an underscore, and the version.
        if (entity.app_down > 0) {
            AppFbContext.getCurrentActivity()?.let{
                (it as? FragmentActivity)?.let {
                    UpdateManager.downloadApk(it, entity.url, "${AppFbContext.getString(R.string.app_fbls_name)}_${entity.version}")
                }
            }
        } else {
            // runCatching swallows any exception from startActivity, such as when no activity
            // handles the URL. A null context skips the call.
            runCatching {
                dialog.context?.startActivity(Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(entity.url),
                ))
            }
        }
        // For type 3 the dialog stays open. During an in-app download, the confirm button is
        // disabled so it cannot be pressed again.
        if (entity.type != 3) {
            dialog.dismissAllowingStateLoss()
        } else {
            // 文件下载
            if (entity.app_down > 0) {
                (dialog.binding as app.ui.binding.UpdateAlertDialogBinding).confirmButton.isEnabled = false
            }
        }
    }
}
