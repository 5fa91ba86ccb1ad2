/*
 * Routes one click to one of three screens by the type code fixed at construction, casting
 * activity to the class that code expects, so a mismatched pair throws ClassCastException.
 */
package app.profile.setup

import android.view.View
import app.ui.binding.ProfileIntegrateBinding
import app.web.WebPageController
import com.app.sytetix.logininfo.usersetting.GenIntegrateFbActivity
import com.app.sytetix.main.privacy.PrivacyImageFbActivity
import com.app.sytetix.widgets.SUButtonStatus

class ActionClickListener(private val activity: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (activity as GenIntegrateFbActivity).apply {
                (binding as ProfileIntegrateBinding).continueButton.setButtonStatus(SUButtonStatus.Loading)
                saveProfile(false)
            }
            1 -> (activity as PrivacyImageFbActivity).finish()
            else -> (activity as WebPageController).onRefresh()
        }
    }
}
