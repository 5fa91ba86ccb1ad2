/*
 * Each click toggles the activity's preview flag and slides the top blur background to match it.
 */
package app.chat.ui3

import android.view.View
import com.app.sytetix.imchat.chatpicview.FbImageActivity
import io.rong.imkit.picture.anim.SlideAnimationHelper

public class SlideToggleClickListener(
    private val activity: FbImageActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The flag is flipped first, so the animation is given the new visibility rather than the
        // old one.
        activity.isPreviewVisible = !activity.isPreviewVisible
        SlideAnimationHelper.slideViewWithAnimation(
            activity.binding.blurTopBackground,
            activity.isPreviewVisible,
            false
        )
    }
}
