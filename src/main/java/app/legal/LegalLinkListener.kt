/*
 * Opens a legal page through a web route action. A view tagged exactly "Privacy Policy" gets the
 * privacy URL from the global config, and any other view gets the terms URL. Each branch creates
 * an FbWebIntent through its private no-argument constructor via ReflectionHelper, which also
 * receives the route entity. It then sets the intent's url and, when an app context exists, hands
 * the entity to the route parser.
 */
package app.legal

import android.content.Context
import android.view.View
import app.push.ReflectionHelper
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.FbWebIntent
import com.dalravia.lib.common.routebase.bean.RouteActionEntity

class LegalLinkListener : View.OnClickListener {
    override fun onClick(v: View) {
        // Calling this with an untagged view throws here, because tag is force-unwrapped.
        if (v.tag!! == "Privacy Policy") {
            val context: Context? = AppFbContext.getContext()
            val entity: RouteActionEntity = RouteActionEntity(1)
            val constructor = FbWebIntent::class.java.getDeclaredConstructor()
            constructor.isAccessible = true
            val intent = ReflectionHelper.newInstance(
                constructor,
                arrayOf<Any?>(),
                "null cannot be cast to non-null type kotlin.Any",
                entity
            ) as FbWebIntent
            // A missing config or html section gives an empty URL, and routing still happens.
            intent.url = AppConfigManager.loadGlobalConfig()?.html?.privacy ?: ""
            if (context != null) {
                AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
            }
        } else {
            val context: Context? = AppFbContext.getContext()
            val entity: RouteActionEntity = RouteActionEntity(1)
            val constructor = FbWebIntent::class.java.getDeclaredConstructor()
            constructor.isAccessible = true
            val intent = ReflectionHelper.newInstance(
                constructor,
                arrayOf<Any?>(),
                "null cannot be cast to non-null type kotlin.Any",
                entity
            ) as FbWebIntent
            intent.url = AppConfigManager.loadGlobalConfig()?.html?.terms ?: ""
            if (context != null) {
                AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
            }
        }
    }
}
