package app.push

import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import java.lang.reflect.Constructor

/** Builds a route's parameter object and hangs it on the route: ReflectiveRouteEntityFactory.createParam. */
object ReflectionHelper {
    /** A null instance fails with message before the entity is touched; the instance is returned for filling in. */
    @JvmStatic
    fun newInstance(constructor: Constructor<*>, args: Array<out Any?>, message: String, entity: RouteActionEntity): Any =
        ReflectiveRouteEntityFactory.createParam(constructor, arrayOf(*args), message, entity)

    /** A subscription that can be ended (app.billing.UserSession's Invocable ends the one it is given). */
    interface Subscription {
        fun unsubscribe()
    }
}
