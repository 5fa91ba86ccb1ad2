/*
 * Reacts to any change, null included, by reporting an account status, disposing and clearing the
 * session's active observer and its expire time, logging out, routing from the activity with route
 * action id 4, and finishing the activity.
 */
package app.callback2

import androidx.lifecycle.Observer
import app.codes.AesConfig
import app.res.logout
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.main.me.DeleteAccountFbActivity
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity

class DeleteAccountObserver(@JvmField val activity: DeleteAccountFbActivity) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        FbAppRepository.updateAccountStatus(
            AesConfig.configInt33
        )
        UserSessionManager.activeObserver?.let { it1 ->
            it1.dispose()
        }
        // Cleared after dispose so no later code reaches the disposed observer.
        UserSessionManager.activeObserver = null
        UserSessionManager.activeExpireTime = 0

        logout()
        val entity = RouteActionEntity()
        entity.id = 4
        // Runs before finish() while the activity is still live; a null routeParser throws here.
        AppFbContext.routeParser!!.parserRouteAction(activity, entity)
        activity.finish()
    }
}
