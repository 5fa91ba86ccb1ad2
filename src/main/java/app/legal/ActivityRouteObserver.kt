/*
 * Reacts to any observed value by marking the account status cancelled, disposing and clearing the
 * session's active observer and its expiry time, and logging out. It then routes a fresh route
 * action with id 4 from this activity and finishes the activity.
 */
package app.legal

import androidx.lifecycle.Observer
import app.codes.FbMediaTypes
import app.res.logout
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appshoppay.FbRenewalStrategyActivity
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity

class ActivityRouteObserver(val activity: FbRenewalStrategyActivity) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val baseActivity: BaseActivity<*> = activity
        FbAppRepository.updateAccountStatus(FbMediaTypes.STATUS_CANCEL)
        // Dispose runs before the reference is cleared so the old subscription stops rather than
        // lingering unreachable.
        UserSessionManager.activeObserver?.dispose()
        UserSessionManager.activeObserver = null
        UserSessionManager.activeExpireTime = 0L
        // 退出登录
        logout()
        val action = RouteActionEntity()
        action.id = 4
        AppFbContext.routeParser!!.parserRouteAction(baseActivity, action)
        // Finishing comes last so the activity is still alive when the parser uses it as context.
        baseActivity.finish()
    }
}
