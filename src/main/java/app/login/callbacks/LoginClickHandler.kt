/*
 * Handles login-screen clicks by type. Type 0 builds a route action with id 17 and passes it, with
 * the activity, to the app's route parser. Any other type dismisses the target as a MessageDialog.
 */
package app.login.callbacks

import android.view.View
import com.app.sytetix.logininfo.FbLoginActivity
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import app.dialog2.MessageDialog

/**
 * 登录界面点击回调
 */
class LoginClickHandler(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = target as FbLoginActivity
                val routeActionEntity = RouteActionEntity().apply {
                    id = 17
                }
                // The !! throws if routeParser is null, so it must be set before this click.
                AppFbContext.routeParser!!.parserRouteAction(activity, routeActionEntity)
            }

            // MessageDialog's own close handlers are private; its public dismiss does the same.
            else -> (target as MessageDialog).dismiss()
        }
    }
}
