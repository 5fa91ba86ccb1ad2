/*
 * Marks the birthday continue button Activated on every emission, ignoring the value, so even null
 * enables it.
 */
package app.profile.setup

import androidx.lifecycle.Observer
import app.ui.binding.ProfileBirthdayBinding
import com.app.sytetix.logininfo.usersetting.FbBirthdayActivity
import com.app.sytetix.widgets.SUButtonStatus

class BirthdayButtonObserver(private val activity: FbBirthdayActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (activity.binding as ProfileBirthdayBinding).continueButton.setButtonStatus(SUButtonStatus.Activated)
    }
}
