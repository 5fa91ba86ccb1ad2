/*
 * Handles a text-view click by building route action 1006, creating an FbPayIntent reflectively
 * with that entity, setting its type and event source, then dispatching the route from the
 * layout's context.
 */
package com.app.sytetix.main.likes

import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.dalravia.lib.common.AppFbContext
import app.push.ReflectionHelper
import com.app.sytetix.appbeans.FbPayIntent
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import java.lang.reflect.Constructor

/**
 * Router jump listener
 */
class LikeInitViewClick(private val layout: RelativeLayout) :
    Function1<AppCompatTextView, Unit> {
    override fun invoke(it: AppCompatTextView) {
        val context = layout.context
        val entity: RouteActionEntity =
            RouteActionEntity(1006)
        // Build the pay intent through its no-arg constructor and attach it to the route
        val declaredConstructor: Constructor<FbPayIntent> =
            FbPayIntent::class.java.getDeclaredConstructor()
        // getDeclaredConstructor can return a non-public constructor, so access checks are turned
        // off before instantiating.
        declaredConstructor.isAccessible = true
        val intent = ReflectionHelper.newInstance(
            declaredConstructor,
            arrayOf<Any>(),
            "null cannot be cast to non-null type kotlin.Any",
            entity
        ) as FbPayIntent
        intent.type = 0
        intent.event_from = 41
        if (context != null) {
            // The non-null assertion throws if no route parser is registered.
            AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
        }
    }
}
