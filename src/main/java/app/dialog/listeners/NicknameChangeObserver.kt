/*
 * Refreshes the nickname dialog's button status on every observed change, ignoring the value.
 */
package app.dialog.listeners

import androidx.lifecycle.Observer
import com.app.sytetix.logininfo.useredit.EditNicknameFbDialog

class NicknameChangeObserver(val dialog: EditNicknameFbDialog) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        dialog.refreshButtonStatus()
    }
}
