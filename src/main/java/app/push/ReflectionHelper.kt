package app.push

import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import java.lang.reflect.Constructor

/**
 * Builds a route's parameter object and hangs it on the route (ReflectiveRouteEntityFactory.createParam
 * does the same, in a file that can't be built yet).
 */
object ReflectionHelper {
    /** A null instance fails with message before the entity is touched; the instance is returned for filling in. */
    @JvmStatic
    fun newInstance(constructor: Constructor<*>, args: Array<out Any?>, message: String, entity: RouteActionEntity): Any {
        val param = checkNotNull(constructor.newInstance(*args)) { message }
        entity.param = param
        return param
    }

    /** A subscription that can be ended (app.billing.UserSession's Invocable ends the one it is given). */
    interface Subscription {
        fun unsubscribe()
    }
}
