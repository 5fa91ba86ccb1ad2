/*
 * Routes a user after login and closes the calling activity, checks VIP status from a rights bean,
 * and attaches a touch listener to a view.
 */
package app.login

import android.view.View
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import app.res.getUser
import com.app.sytetix.appbeans.events.LoginFinishEvent
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.UILoggedInEvent
import com.dalravia.lib.common.comentity.UserRightBean
import com.dalravia.lib.common.eventbus.SimpleFbRxBus

// New users follow route action 5; returning users follow route action 2 and are announced as logged in.
fun handleLoginResult(activity: BaseActivity<*>, postFinishEvent: Boolean) {
    val user = getUser()
    // With no stored user no route runs, but the finish event and finish() still happen.
    if (user != null) {
        if (user.isNewUser > 0) {
            val routeActionEntity = RouteActionEntity(5)
            val context = AppFbContext
            // The !! throws NullPointerException if no route parser is available, so the activity
            // is then never finished.
            AppFbContext.getRouteParser()!!.parserRouteAction(activity, routeActionEntity)
        } else {
            val routeActionEntity2 = RouteActionEntity(2)
            val context2 = AppFbContext
            AppFbContext.getRouteParser()!!.parserRouteAction(activity, routeActionEntity2)
            SimpleFbRxBus.bus
            SimpleFbRxBus.post(UILoggedInEvent(user))
        }
    }
    if (postFinishEvent) {
        SimpleFbRxBus.bus
        SimpleFbRxBus.post(LoginFinishEvent(true))
    }
    activity.finish()
}

fun isVip(user: UserRightBean?): Boolean {
    // Only vip equal to 1 counts, so a null user or any other value, such as 2, gives false.
    return user != null && user.vip == 1
}

fun attachTouchListener(v: View) {
    v.setOnTouchListener(TouchListener())
}
