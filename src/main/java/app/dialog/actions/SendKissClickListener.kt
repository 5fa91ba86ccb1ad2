/*
 * Click handler that sends one fixed surrogate-pair string through the dialog's sendFlashMessage
 * and ignores which view was clicked.
 */
package app.dialog.actions

import android.view.View
import com.app.sytetix.widgets.fbdialog.FbSendFlashDialog

class SendKissClickListener(private val dialog: FbSendFlashDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.sendFlashMessage("\ud83d\ude18")
    }
}
