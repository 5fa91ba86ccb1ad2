package app.profile.setup

import androidx.lifecycle.Observer
import com.app.sytetix.logininfo.usersetting.FbAppHeadActivity
import com.app.sytetix.widgets.SUButtonStatus

/** Re-activates the continue button and the photo views whenever the observed value changes. */
class ButtonEnableObserver(
    val activity: FbAppHeadActivity,
) : Observer<Any?> {
    /**
     * The value is ignored; any emission, even null, re-enables the button and photo views.
     */
    override fun onChanged(value: Any?) {
        activity.viewBinding.addHeadContinue.setButtonStatus(SUButtonStatus.Activated)
        activity.setPhotoViewsEnabled(true)
    }
}
