/*
 * Acts as a click callback that builds a route action and an FbPayIntent through a reflective
 * constructor call, fills in the intent's fields and passes the action to the app's route parser.
 * Nothing is routed when no context is available.
 */
package com.app.sytetix.main.oblaro

import android.view.View
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.app.sytetix.appbeans.FbPayIntent
import com.dalravia.lib.common.AppFbContext
import pay.PayPages
import app.push.ReflectionHelper

internal object FreeMatchClickHandler : (View) -> Unit {
    override fun invoke(v: View) {
        val context = AppFbContext.context
        // Builds the pay route (1006) with a reflectively created FbPayIntent and opens it if a context is available
        val entity = RouteActionEntity(1006)
        val declaredConstructor = FbPayIntent::class.java.getDeclaredConstructor()
        // Making the constructor accessible lets a non-public no-argument constructor of
        // FbPayIntent be called.
        declaredConstructor.isAccessible = true
        val intent = ReflectionHelper.newInstance(
            declaredConstructor,
            arrayOf<Any?>(),
            "null cannot be cast to non-null type kotlin.Any",
            entity
        ) as FbPayIntent
        val pageName = PayPages.pageName
        intent.type = 0
        intent.from = PayPages.PayPage_FreeMatch
        intent.event_from = 1
        // The intent is built and filled even without a context; only the routing step is skipped.
        if (context != null) {
            // The !! throws if a context exists but getRouteParser returns null.
            AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
        }
    }
}
