/*
 * Click handler that marks the continue button as loading and submits the Birthday profile step.
 */
package app.profile.setup

import android.view.View
import com.app.sytetix.logininfo.usersetting.FbBirthdayActivity
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.lib.common.comentity.FbProfileSettingStep

class BirthdayClickListener(
    val activity: FbBirthdayActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding.continueButton.setButtonStatus(SUButtonStatus.Loading)
        // The step must be set before profileParams is passed to updateProfileSetting.
        activity.profileParams.step = FbProfileSettingStep.Birthday
        activity.viewModel.updateProfileSetting(activity.profileParams)
    }
}
