/*
 * On click, forwards a fixed surrogate-pair string to sendFlashMessage on the dialog. The view
 * argument is unused.
 */
package app.dialog.actions

import android.view.View
import com.app.sytetix.widgets.fbdialog.FbSendFlashDialog

class SendPartyClickListener(private val dialog: FbSendFlashDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.sendFlashMessage("\ud83e\udd73")
    }
}
