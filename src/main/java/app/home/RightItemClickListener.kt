/*
 * Handles taps on a RightItemView by building a route action for one of two request beans and
 * handing it to the app's route parser. A flags value equal to FbMediaTypes.configInt25 builds an
 * FbPayIntent under action 1006; any other value builds an FbPrivacyIntent under action 1007. Both
 * beans get type, from and event_from from the constructor arguments.
 */
package app.home

import android.view.View
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import app.codes.AesConfig as FbMediaTypes
import app.push.ReflectionHelper
import com.app.sytetix.appbeans.FbPayIntent
import com.app.sytetix.appbeans.FbPrivacyIntent
import com.app.sytetix.appshoppay.view.RightItemView
import com.dalravia.lib.common.utils.FbDoubleUtils

class RightItemClickListener(
    val flags: Int,
    val adapter: RightItemView,
    val status: Boolean,
    val menuIndex: Int,
    val count: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Fast repeat taps are dropped before any bean or route action is made.
        if (FbDoubleUtils.isFastDoubleClick()) return
        if (flags == FbMediaTypes.configInt25) {
            val context = adapter.context
            val entity = RouteActionEntity(1006)
            // Create the intent bean through its declared no-arg constructor
            val declaredConstructor = FbPayIntent::class.java.getDeclaredConstructor()
            // Marking the constructor accessible lets the reflective call reach it even when it is
            // not public.
            declaredConstructor.isAccessible = true
            val intent = ReflectionHelper.newInstance(declaredConstructor, arrayOf<Any>(), "null cannot be cast to non-null type kotlin.Any", entity) as FbPayIntent
            // Type falls back to 0 when status is false: status true with menuIndex 3 gives type
            // 3, and status false gives 0.
            intent.type = if (status) menuIndex else 0
            intent.from = flags
            intent.event_from = count
            // Without a context the bean is still built, but no route action is fired.
            if (context != null) {
                AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
            }
            // Returns early so the pay branch never falls through into the privacy branch below.
            return
        }
        val context = adapter.context
        val entity = RouteActionEntity(1007)
        val declaredConstructor = FbPrivacyIntent::class.java.getDeclaredConstructor()
        declaredConstructor.isAccessible = true
        val intent = ReflectionHelper.newInstance(declaredConstructor, arrayOf<Any>(), "null cannot be cast to non-null type kotlin.Any", entity) as FbPrivacyIntent
        // Only the privacy branch sets status, always to 1.
        intent.status = 1
        intent.event_from = count
        intent.type = if (status) menuIndex else 0
        intent.from = flags
        if (context != null) {
            AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
        }
    }
}
