/*
 * Opens the splash activity's next page on click only while it has a pending action; clicks
 * without one do nothing.
 */
package app.login

import android.view.View
import com.app.sytetix.FbSplashActivity

class GuardedSplashClickListener(val activity: FbSplashActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = activity
        FbSplashActivity.defaultValue
        if (activity.pendingAction != null) {
            activity.openNextPage()
        }
    }
}
