/*
 * Turns a scheme string into a RouteActionEntity and hands it, with the owner's activity, to the
 * app route parser. When the string matches the parser's scheme pattern, the JSON is read from its
 * action query parameter. Nothing runs when the owner has no activity.
 */
package app.web

import android.net.Uri
import app.route.RouteActionType
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.google.gson.Gson

class SchemeRouteRunnable(
    val owner: JsBridge,
    val webScheme: String
) : Runnable {
    override fun run() {
        val schemeUrl = webScheme
        val activity = owner.activity
        if (activity != null) {
            // The handled flag keeps the fallback below from running after a pattern match, so the
            // parser is called once per run.
            var handled = false
            val schemeUri = Uri.parse(schemeUrl)
            // The match runs against the parsed Uri's string form rather than the raw input.
            if (AppFbContext.routeParser!!.schemePatternInfo.matcher(schemeUri.toString()).matches()) {
                handled = true
                val paramValue = schemeUri.getQueryParameter("action")
                var routeAction: RouteActionEntity? = null
                // A missing action parameter leaves routeAction null, and the parser is still
                // called with null.
                if (paramValue != null) {
                    routeAction = try {
                        // RouteActionType().type supplies the generic type token that Gson needs
                        // to build the entity.
                        Gson().fromJson<RouteActionEntity>(
                            paramValue,
                            RouteActionType().type
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
                AppFbContext.getRouteParser()!!.parserRouteAction(activity, routeAction)
            }
            // Input that does not match the pattern is parsed as JSON in full with
            // RouteActionType; a parse failure passes null.
            if (!handled) {
                AppFbContext.getRouteParser()!!.parserRouteAction(
                    activity,
                    try {
                        Gson().fromJson<RouteActionEntity>(
                            schemeUrl,
                            RouteActionType().type
                        )
                    } catch (e: Exception) {
                        null
                    }
                )
            }
        }
    }
}
