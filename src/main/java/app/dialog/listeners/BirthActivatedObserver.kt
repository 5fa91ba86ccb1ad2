package app.dialog.listeners

import androidx.lifecycle.Observer
import com.app.sytetix.logininfo.useredit.FbBirthDialog
import com.app.sytetix.widgets.SUButtonStatus

class BirthActivatedObserver(val dialog: FbBirthDialog) : Observer<Any?> {
    /**
     * The emitted value is ignored. Any change re-activates the save button that submit set to
     * Loading, and the date picker that submit disabled.
     */
    override fun onChanged(t: Any?) {
        dialog.apply {
            binding!!.birthdaySave.setButtonStatus(SUButtonStatus.Activated)
            binding!!.birthdayDataPicker.isEnabled = true
        }
    }
}
