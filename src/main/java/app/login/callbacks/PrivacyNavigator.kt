/*
 * Holds three unrelated callbacks with no shared state. apply reads one long from a cursor.
 * onClick2 builds a web route to the configured privacy page and passes it to the route parser.
 * fromBundle rebuilds a ThumbRating from a Bundle.
 */
package app.login.callbacks

import android.database.Cursor
import android.os.Bundle
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import app.push.ReflectionHelper
import com.google.android.exoplayer2.util.Assertions as ArgumentChecks
import com.google.android.exoplayer2.util.Util
import com.dalravia.base.core.baseutils.SpanUtil
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.FbWebIntent
import com.google.android.exoplayer2.ThumbRating
import persistence.EventStore

// 隐私协议跳转
class PrivacyNavigator : SpanUtil.SpanBuilder.ClickCallback, EventStore.Function,
    com.google.android.exoplayer2.Bundleable.Creator<ThumbRating> {
    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        // Reads only the first row: an empty cursor yields null, otherwise column 0 of that row as
        // a Long, and later rows are ignored.
        return if (!cursor.moveToNext()) null else cursor.getLong(0)
    }

    override fun onClick2(type: Int) {
        // Only type 200002 does anything; any other value falls through silently.
        when (type) {
            200002 -> {
                val context = AppFbContext.getContext()
                val entity = RouteActionEntity(1)
                // The no-argument constructor is made accessible before
                // ReflectionHelper.newInstance receives it together with entity.
                val declaredConstructor = FbWebIntent::class.java.getDeclaredConstructor()
                declaredConstructor.isAccessible = true
                val intent = ReflectionHelper.newInstance(
                    declaredConstructor, arrayOf<Any>(), "null cannot be cast to non-null type kotlin.Any", entity
                ) as FbWebIntent
                val privacy = AppConfigManager.globalConfig?.html?.privacy
                // A missing global config, html section or privacy value leaves the url as an
                // empty string rather than null.
                intent.url = privacy ?: ""
                // Without a context nothing is routed, even though the intent was already built;
                // the !! on getRouteParser throws if no parser is set.
                if (context != null) {
                    AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
                }
            }
        }
    }

    override fun fromBundle(bundle: Bundle): ThumbRating {
        // The library's bundle keys (rating type 0, rated 1, thumbs up 2) are not public.
        // Requires 3 under this key; a missing key reads as -1 and fails the check.
        ArgumentChecks.checkArgument(
            bundle.getInt(Util.intToStringMaxRadix(0), -1) == 3
        )
        // Key 1 false means unrated and gives the no-argument ThumbRating; true reads key 2 as the
        // thumbs-up flag, which defaults to false.
        return if (bundle.getBoolean(Util.intToStringMaxRadix(1), false))
            ThumbRating(
                bundle.getBoolean(Util.intToStringMaxRadix(2), false)
            )
        else ThumbRating()
    }

}
