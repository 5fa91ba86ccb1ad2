package app.profile.setup

import app.res.logout
import app.web.JsBridge
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.app.sytetix.logininfo.usersetting.FbNicknameActivity
import com.dalravia.lib.common.utils.keyboard.KeyboardUtil

class DeferredActionRunnable(val target: Any, val type: Int) : Runnable {
    override fun run() {
        // 'type' acts as the discriminator:
        //   0           -> FbNicknameActivity (show the keyboard for the nickname input)
        //   other value -> JsBridge           (run logout, then open route action 4)
        if (type == 0) {
            // Any type other than 0 casts target to JsBridge, so a target that does not match its
            // type throws ClassCastException.
            val nicknameActivity = target as FbNicknameActivity
            KeyboardUtil.showKeyboard(nicknameActivity.binding.nicknameInput)
        } else {
            val bridge = target as JsBridge
            // Logout always runs first. When the bridge has no context, the route is skipped but
            // the logout still stands.
            logout()
            val context = bridge.context
            val entity = RouteActionEntity(4)
            if (context != null) {
                AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
            }
        }
    }
}
