/*
 * Closes the nickname dialog on click, without throwing if its state was already saved.
 */
package app.dialog.listeners

import android.view.View
import com.app.sytetix.logininfo.useredit.EditNicknameFbDialog

class NicknameDismissListener(val dialog: EditNicknameFbDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
    }
}
