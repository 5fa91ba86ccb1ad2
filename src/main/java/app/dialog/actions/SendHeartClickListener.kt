/*
 * On click, passes a fixed surrogate-pair string to the dialog's sendFlashMessage and ignores the
 * clicked view.
 */
package app.dialog.actions

import android.view.View
import com.app.sytetix.widgets.fbdialog.FbSendFlashDialog

class SendHeartClickListener(private val dialog: FbSendFlashDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.sendFlashMessage("\ud83d\udc9e")
    }
}
