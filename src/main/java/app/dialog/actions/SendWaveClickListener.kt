/*
 * Click handler that sends one constant surrogate-pair string via the dialog's sendFlashMessage
 * and ignores the view it receives.
 */
package app.dialog.actions

import android.view.View
import com.app.sytetix.widgets.fbdialog.FbSendFlashDialog

class SendWaveClickListener(private val dialog: FbSendFlashDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.sendFlashMessage("\ud83d\udc4b")
    }
}
