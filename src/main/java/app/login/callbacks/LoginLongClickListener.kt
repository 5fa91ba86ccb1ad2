/*
 * A long press opens the environment switch menu for the activity. It returns true, so the press
 * counts as consumed.
 */
package app.login.callbacks

import android.view.View
import com.app.sytetix.logininfo.FbLoginActivity
import com.app.sytetix.utils.DevelopEnvUtils

/**
 * 登录界面长按回调
 */
class LoginLongClickListener(
    private val activity: FbLoginActivity
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        DevelopEnvUtils.showEnvSwitchMenu(activity)
        return true
    }
}
