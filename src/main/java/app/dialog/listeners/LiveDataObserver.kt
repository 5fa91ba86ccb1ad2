/*
 * Reacts to a LiveData emission and ignores the value it receives. Mode 0 sets the interests edit
 * dialog's save button to activated and re-enables its interests flow. Any other mode treats the
 * fragment as the profile screen and logs out. That path updates the account status, disposes and
 * clears the session's active observer and expiry, calls logout, routes action 4 and finishes the
 * host activity.
 */
package app.dialog.listeners

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dalravia.lib.common.AppFbContext
import app.codes.AesConfig
import app.res.logout
import app.ui.binding.FbEditInterestsBinding as ProfileEditInterestsDialogBinding
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.logininfo.useredit.FbEditInterestsDialog
import com.app.sytetix.main.me.ProfileFragment
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.lib.common.routebase.bean.RouteActionEntity

class LiveDataObserver(val fragment: Fragment?, val mode: Int): Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(mode) {
            0 -> {
                ((fragment as FbEditInterestsDialog).binding!! as ProfileEditInterestsDialogBinding).run {
                    this.saveButton.setButtonStatus(SUButtonStatus.Activated)
                    this.interestsFlow.isEnabled = true
                }
            }
            else -> {
                val profileFragment = (fragment as ProfileFragment)
                FbAppRepository.updateAccountStatus(AesConfig.configInt33)

                UserSessionManager.activeObserver?.dispose()
                UserSessionManager.activeObserver = null
                UserSessionManager.activeExpireTime = 0
                logout()

                // The context is read after logout. A detached fragment has no context, so routing
                // is skipped, but finish still runs whenever an activity is present.
                val context: Context? = profileFragment.context
                val entity: RouteActionEntity = RouteActionEntity(4)
                if (context != null) {
                    AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
                }

                profileFragment.activity?.let {
                    it.finish()
                }
            }
        }
    }
}
