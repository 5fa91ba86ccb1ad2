/*
 * Opens the splash activity's next page on every click, without checking for a pending action.
 */
package app.login

import android.view.View
import com.app.sytetix.FbSplashActivity

class SplashActivityClickListener(val activity: FbSplashActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = activity
        FbSplashActivity.defaultValue
        activity.openNextPage()
    }
}
