/*
 * Handles clicks on two profile screens, chosen by type: 0 sends the gender and sexuality choices,
 * and any other value slides the privacy screen's views in or out. The activity must be the screen
 * class that its type expects, since each branch casts it.
 */
package app.profile.setup

import android.view.View
import com.app.sytetix.logininfo.usersetting.GenderDatesFbActivity
import com.app.sytetix.main.privacy.PrivacyImageFbActivity
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.comentity.FbProfileSettingStep
import io.rong.imkit.picture.anim.SlideAnimationHelper

class ProfileClickListener(val activity: BaseActivity<*>, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Both selectors map index 0 to 2, 1 to 1, 2 to 3 and anything else to 0, so picking
            // the first option sends 2.
            0 -> {
                val binding = activity as GenderDatesFbActivity
                // The button shows loading and both selectors are locked before the request goes
                // out.
                binding.viewBinding.profileSexContinue.setButtonStatus(SUButtonStatus.Loading)
                binding.viewBinding.profileGenderSelector.setEnabled(false)
                binding.genParams.sex =
                    when (binding.viewBinding.profileGenderSelector.getSelectIndex()) {
                        0 -> 2
                        1 -> 1
                        2 -> 3
                        else -> 0
                    }
                binding.viewBinding.profileSexSelector.setEnabled(false)
                binding.sexParams.step = FbProfileSettingStep.Sexuality
                binding.sexParams.sexuality =
                    when (binding.viewBinding.profileSexSelector.getSelectIndex()) {
                        0 -> 2
                        1 -> 1
                        2 -> 3
                        else -> 0
                    }
                // Gender and sexuality are sent together in one call; genParams and sexParams are the same
                // shared params, so the gender step goes out as a copy.
                binding.viewModel.updateSexualityProfileSetting(binding.genParams.copy(step = FbProfileSettingStep.Gender), binding.sexParams)
            }
            else -> {
                val binding: PrivacyImageFbActivity = activity as PrivacyImageFbActivity
                // Flipping isFirstLaunch makes clicks alternate between the two slide directions,
                // and both views receive the same flag.
                binding.isFirstLaunch = !binding.isFirstLaunch
                SlideAnimationHelper.slideViewWithAnimation(binding.viewBinding.privacyTopView, binding.isFirstLaunch, false)
                SlideAnimationHelper.slideViewWithAnimation(binding.viewBinding.privacyBottomBlurView, binding.isFirstLaunch, true)
            }
        }
    }
}
