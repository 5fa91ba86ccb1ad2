/*
 * Switches the brief input's background to a stroked drawable while it has focus and back to the
 * plain input drawable when it loses focus.
 */
package app.dialog.listeners

import android.view.View
import app.ui.binding.ProfileEditBriefBinding
import com.app.sytetix.logininfo.useredit.FbEditSignDialog
import com.app.cryptosignal.R

class SignFocusListener(val dialog: FbEditSignDialog) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        (dialog.binding!! as ProfileEditBriefBinding).run {
            this.briefInput.setBackgroundResource(if(hasFocus) R.drawable.bg_fbls_stroke_07a33e_r12 else R.drawable.bg_fbls_edit_text_input)
        }
    }
}
