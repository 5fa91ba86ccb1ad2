/*
 * Opens the develop-environment switch menu when the attached view is long-pressed.
 */
package app.login.callbacks

import android.view.View
import com.app.sytetix.logininfo.EmailFbLoginActivity
import com.app.sytetix.utils.DevelopEnvUtils

class EmailFbLoginLongClickListener(
    private val activity: EmailFbLoginActivity
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        DevelopEnvUtils.showEnvSwitchMenu(activity)
        // Returning true consumes the long press, so no click follows.
        return true
    }
}
