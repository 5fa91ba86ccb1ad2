/*
 * Shows the soft keyboard for the nickname dialog's input when run; the dialog's binding must be
 * non-null by then, or run throws.
 */
package app.dialog.listeners

import com.app.sytetix.logininfo.useredit.EditNicknameFbDialog
import com.dalravia.lib.common.utils.keyboard.KeyboardUtil

class ShowKeyboardRunnable(val dialog: EditNicknameFbDialog) : Runnable {
    override fun run() {
        dialog.apply {
            KeyboardUtil.showKeyboard(binding!!.nicknameInput)
        }
    }
}
