/*
 * Opens either the privacy policy or the terms page, chosen by the clicked view's tag. Each branch
 * builds a route action with id 1 and creates an FbWebIntent through ReflectionHelper from a
 * no-arg constructor, passing that action. It then sets the page URL from the global config and
 * gives the action to the route parser.
 */
package app.legal

import android.view.View
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import app.push.ReflectionHelper
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.FbWebIntent

class PolicyLinkClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both the view and its tag must be non-null; any tag other than exactly "Privacy Policy"
        // opens the terms page.
        when (v!!.tag!!) {
            "Privacy Policy" -> {
                val context = AppFbContext.appContext
                val action = RouteActionEntity(1)
                // The web intent is built through its no-arg constructor, made accessible first
                val declaredConstructor = FbWebIntent::class.java.getDeclaredConstructor()
                declaredConstructor.isAccessible = true
                val intent = ReflectionHelper.newInstance(
                    declaredConstructor,
                    arrayOf<Any>(),
                    "null cannot be cast to non-null type kotlin.Any",
                    action
                ) as FbWebIntent
                // A missing config, html section or privacy entry leaves the URL as an empty
                // string rather than null.
                intent.url = AppConfigManager.loadGlobalConfig()?.html?.privacy ?: ""
                // Without an application context the action is built but never routed, so the
                // click has no visible effect.
                if (context != null) {
                    AppFbContext.getRouteParser()!!.parserRouteAction(context, action)
                }
            }
            else -> {
                val context = AppFbContext.appContext
                val action = RouteActionEntity(1)
                val declaredConstructor = FbWebIntent::class.java.getDeclaredConstructor()
                declaredConstructor.isAccessible = true
                val intent = ReflectionHelper.newInstance(
                    declaredConstructor,
                    arrayOf<Any>(),
                    "null cannot be cast to non-null type kotlin.Any",
                    action
                ) as FbWebIntent
                intent.url = (AppConfigManager.loadGlobalConfig()?.html?.terms ?: "")
                if (context != null) {
                    AppFbContext.getRouteParser()!!.parserRouteAction(context, action)
                }
            }
        }
    }
}
