package blur

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.dalravia.base.core.baseview.blurview.BlurView

/** Frosted bars of the private media viewer. */
object PrivacyUtil {
    /** Lets blurView show the page content behind it blurred, over the window background. */
    @JvmStatic
    fun handleBlurBackground(activity: Activity, blurView: BlurView, rootView: ViewGroup, windowBackground: Drawable?) {
        blurView.setupWith(rootView, windowBackground)
    }
}
