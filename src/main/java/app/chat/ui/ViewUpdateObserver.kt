package app.chat.ui

import androidx.lifecycle.Observer
import app.ui.binding.ProfileIntegrateBinding
import com.app.sytetix.logininfo.usersetting.GenIntegrateFbActivity
import com.app.sytetix.widgets.SUButtonStatus

/**
 * Save-error observer of the bio and interests screen (the host): any emission takes its continue
 * button out of loading for another try, as ChatEventObserver does for the gender screen.
 */
class ViewUpdateObserver(private val host: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        ((host as GenIntegrateFbActivity).binding as ProfileIntegrateBinding).continueButton
            .setButtonStatus(SUButtonStatus.Activated)
    }
}
