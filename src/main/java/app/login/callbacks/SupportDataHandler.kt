/*
 * Combines three independent callbacks. accept saves a per-user marker through SPUtils. apply
 * turns cursor rows into TransportContext records. onClick2 routes to the configured terms page
 * through the route parser. No state is kept between calls.
 */
package app.login.callbacks

import io.reactivex.functions.Consumer
import android.database.Cursor
import android.util.Base64
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import app.push.ReflectionHelper
import app.res.currentUserId
import com.dalravia.base.core.baseutils.SpanUtil
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.FbWebIntent
import com.dalravia.lib.common.utils.SPUtils
import persistence.EventStore
import com.google.android.datatransport.runtime.TransportContext as ContextRecord
import com.google.android.datatransport.runtime.util.PriorityMapping as PriorityCodes

// 服务条款跳转
class SupportDataHandler : SpanUtil.SpanBuilder.ClickCallback, Consumer<Any?>, EventStore.Function {
    override fun accept(data: Any?) {
        // The incoming data is ignored; the saved value joins 1 with currentUserId, so user 42
        // gives "1_42".
        SPUtils.put(AppFbContext.getContext(), "keyOnlineSupportAutoMsg", "1_${currentUserId}")
    }

    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        val list = ArrayList<Any?>()
        // Every row becomes one record, so an empty cursor returns an empty list, never null.
        while (cursor.moveToNext()) {
            val builder = ContextRecord.builder()
            builder.setBackendName(cursor.getString(1))
            // Column 1 is the backend name and column 2 an integer priority code mapped through
            // PriorityMapping.valueOf.
            builder.setPriority(PriorityCodes.valueOf(cursor.getInt(2)))
            val extras = cursor.getString(3)
            // Extras are stored as Base64 text and decoded with flag 0, Base64.DEFAULT; a null
            // column stays null instead of being decoded.
            builder.setExtras(if (extras == null) null else Base64.decode(extras, 0))
            list.add(builder.build())
        }
        return list
    }

    override fun onClick2(type: Int) {
        when (type) {
            // Only type 200001 is handled; other values do nothing.
            200001 -> {
                val context = AppFbContext.getContext()
                val entity = RouteActionEntity(1)
                val declaredConstructor = FbWebIntent::class.java.getDeclaredConstructor()
                declaredConstructor.isAccessible = true
                val intent = ReflectionHelper.newInstance(
                    declaredConstructor, arrayOf<Any>(), "null cannot be cast to non-null type kotlin.Any", entity
                ) as FbWebIntent
                val terms = AppConfigManager.globalConfig?.html?.terms
                // Missing config at any level gives an empty url.
                intent.url = terms ?: ""
                if (context != null) {
                    AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
                }
            }
        }
    }

}
