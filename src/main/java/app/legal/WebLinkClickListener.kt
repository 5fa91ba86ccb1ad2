/*
 * Opens a web page through the app's route parser on click. A view tagged "Privacy Policy" gets
 * the configured privacy URL, and any other view gets the terms URL. Each branch makes a route
 * action, builds an FbWebIntent for it via ReflectionHelper, sets the URL, then routes the action.
 */
package app.legal

import app.push.ReflectionHelper
import android.view.View
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.FbWebIntent

class WebLinkClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        if (v.tag.equals("Privacy Policy")) {
            val context = AppFbContext.context
            val routeEntity = RouteActionEntity(1)
            val payentity = ReflectionHelper.newInstance(
                FbWebIntent::class.java.getDeclaredConstructor().also { it.isAccessible = true },
                arrayOf(),
                "null cannot be cast to non-null type kotlin.Any",
                routeEntity
            ) as FbWebIntent
            // If the config or its html section is missing, the URL becomes empty rather than
            // null.
            payentity.url = AppConfigManager.loadGlobalConfig()?.html?.privacy.orEmpty()
            context?.let { AppFbContext.getRouteParser()!!.parserRouteAction(it, routeEntity) }
        } else {
            val context = AppFbContext.context
            val routeEntity = RouteActionEntity(1)
            val payentity = ReflectionHelper.newInstance(
                FbWebIntent::class.java.getDeclaredConstructor().also { it.isAccessible = true },
                arrayOf(),
                "null cannot be cast to non-null type kotlin.Any",
                routeEntity
            ) as FbWebIntent
            payentity.url = AppConfigManager.loadGlobalConfig()?.html?.terms.orEmpty()
            // Nothing is routed when no context is set; !! throws if getRouteParser returns null.
            context?.let { AppFbContext.getRouteParser()!!.parserRouteAction(it, routeEntity) }
        }
    }
}
