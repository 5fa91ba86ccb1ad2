/*
 * Each click flips the activity's isFirstLaunch flag and slides the top view and the bottom blur
 * view to match it.
 */
package app.privacy.listeners

import android.view.View
import com.app.sytetix.main.privacy.PrivacyImageFbActivity
import io.rong.imkit.picture.anim.SlideAnimationHelper

/**
 * 功能：视图切换回调
 * 作用：切换显示或不显示privacyTopView和privacyBottomBlurView
 */
class PrivacyViewToggleListener(private val target: PrivacyImageFbActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.apply {
            isFirstLaunch = !isFirstLaunch
            // Both views get the same flag, with the last argument false for the top view and true
            // for the bottom one.
            SlideAnimationHelper.slideViewWithAnimation(binding.privacyTopView, isFirstLaunch, false)
            SlideAnimationHelper.slideViewWithAnimation(binding.privacyBottomBlurView, isFirstLaunch, true)
        }
    }
}
