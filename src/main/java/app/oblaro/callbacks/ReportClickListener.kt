/*
 * Opens the report page for the user in the home fragment's top card. A click builds a route
 * entity, creates a ReportIntent through a reflective constructor, sets the target user and
 * source, and hands the entity to the route parser.
 */
package app.oblaro.callbacks

import android.view.View
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import app.push.ReflectionHelper
import com.app.sytetix.main.oblaro.OblaRoFragment
import com.dalravia.lib.common.comentity.ReportIntent
import report.ReportFrom

/**
 * Opens the report page for the user whose id is the tag of the fragment's top item view.
 */
class ReportClickListener(private val fragment: OblaRoFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val itemView = fragment.getTopItemView()
        // Without a top item view the click does nothing.
        if (itemView != null) {
            val context = fragment.context
            // 1005 selects the report page route
            val entity = RouteActionEntity(1005)
            // The no-argument constructor is made accessible before ReflectionHelper builds the
            // instance.
            val constructor = ReportIntent::class.java.getDeclaredConstructor()
            constructor.isAccessible = true
            val intent = ReflectionHelper.newInstance(
                constructor,
                arrayOf<Any>(), "null cannot be cast to non-null type kotlin.Any", entity
            ) as ReportIntent
            intent.toUserId = itemView.tag.toString()
            intent.from = ReportFrom.HOME
            // Routing is skipped when the fragment has no context, and the route parser must be
            // set or the !! throws.
            if (context != null) {
                AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
            }
        }
    }
}
