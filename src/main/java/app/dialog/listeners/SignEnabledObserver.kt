/*
 * Ignores the emitted value; any change re-activates the sign dialog's save button and re-enables
 * its input, undoing what FragmentClickListener kind 0 locked.
 */
package app.dialog.listeners

import androidx.lifecycle.Observer
import com.app.sytetix.logininfo.useredit.FbEditSignDialog
import com.app.sytetix.widgets.SUButtonStatus

class SignEnabledObserver(val dialog: FbEditSignDialog) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        dialog.apply {
            binding!!.briefSaveButton.setButtonStatus(SUButtonStatus.Activated)
            binding!!.briefInput.isEnabled = true
        }
    }
}
