/*
 * Success callback for loading private media. When the request did not come from the privacy
 * screen and the list is non-empty, it stages the list on UserPrivacyListActivity and opens that
 * screen. With a fragment, the screen is started for a result; without one, the request goes
 * through the route parser. In either case, the list is then posted with lastId to the view model.
 */
package com.app.sytetix.main.me

import android.content.Intent
import androidx.fragment.app.Fragment
import com.app.sytetix.appbeans.FbPrivacyListIntent
import com.app.sytetix.appbeans.UIPrivateListResult
import com.app.sytetix.main.privacy.UserPrivacyListActivity
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.google.gson.Gson
import config.AppConst

internal class ProfileGetPrivacyMediaData(
    private val from: Int,
    private val fragment: Fragment?,
    private val requestCode: Int,
    private val viewModel: ProfileFbViewModel,
    private val lastId: String,
) : (ArrayList<FbMediaEntity>?) -> Unit{
    override fun invoke(data: ArrayList<FbMediaEntity>?) {
        // Open the privacy list only when not already coming from it and there is something to show
        if (from != AppConst.typeOfPrivacy && !data.isNullOrEmpty()) {
            // The list is handed over through the companion field; the intent extra carries only
            // the request code, serialized as JSON.
            UserPrivacyListActivity.Companion.preselectedMedia = data
            if (fragment != null) {
                fragment.startActivityForResult(
                    Intent(
                        AppFbContext.currentActivity,
                        UserPrivacyListActivity::class.java
                    ).putExtra(
                        "intentJsonParam", Gson().toJson(FbPrivacyListIntent().apply {
                            request_code = requestCode
                        })
                    ), requestCode
                )
            } else {
                // The route uses id 12 and puts the same request code on both the entity and its
                // param; if no activity is current, nothing opens.
                val activity = AppFbContext.currentActivity
                val code = requestCode
                val entity = RouteActionEntity().apply {
                    id = 12
                    this.requestCode = code
                    param = FbPrivacyListIntent().apply { request_code = code }
                }
                if (activity != null) {
                    AppFbContext.routeParser!!.parserRouteAction(activity, entity)
                }
            }
        }
        // This runs on every path, including after navigation. A null list skips the launch above,
        // because isNullOrEmpty is true for null, and then throws at the !! here.
        viewModel.privacyMessageList.setValue(UIPrivateListResult(data!!, lastId))
    }
}
