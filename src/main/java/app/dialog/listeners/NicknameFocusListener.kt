/*
 * Recolours the nickname dialog's underline to show whether its field has focus.
 */
package app.dialog.listeners

import android.view.View
import com.app.sytetix.logininfo.useredit.EditNicknameFbDialog
import com.app.cryptosignal.R

class NicknameFocusListener(val dialog: EditNicknameFbDialog) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The binding!! throws if the dialog's binding is null when focus changes.
        dialog.binding!!.bgLine.setBackgroundResource(if (!hasFocus) R.color.color_434343 else R.color.color_07a33e)
    }
}
