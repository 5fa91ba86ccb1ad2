/*
 * Groups three separate entry points in one class. A static helper hands a context and route
 * action to the app-wide route parser. apply runs a join on an SQLiteDatabase that selects each
 * transport context referenced by at least one event, then passes the cursor and a row converter
 * to a helper and returns its list. The bundle method reads a window index, two positions, a
 * shuffle flag and an optional nested ad-state bundle, then fills a fresh result object with them.
 */
package androidx.lifecycle

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity

class PTISbeRCfOJlIBilTmwkbBQCaLMQZTkdd_2 : pKNTyNEyaJawpQQzuwupfuipFVlhpZvA.cwVHdHriUeQNJusbzrkVyVIjbBnwCeTGYX_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2,
    com.google.android.exoplayer2.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2 {

    companion object {
        @JvmStatic
        fun vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(context: Context, entity: RouteActionEntity) {
            val mPaserHandler = AppFbContext.getRouteParser()
            // The !! throws NullPointerException if no route parser has been set on AppFbContext.
            mPaserHandler!!.parserRouteAction(context, entity)
        }
    }

    override fun apply(o: Any?): Any? {
        val db = o as SQLiteDatabase
        // DISTINCT makes a context with many events appear once. The empty argument array matches
        // the query having no placeholders.
        val query = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>())
        // The helper's result is cast to a list, so a non-list return would throw
        // ClassCastException.
        return pKNTyNEyaJawpQQzuwupfuipFVlhpZvA.cwVHdHriUeQNJusbzrkVyVIjbBnwCeTGYX_2.YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV(query, OsxgVvjKlrgPSwTLMcGXDLuiLrdEHAFGd.udoofAsuhDZxEROYvwgeZmOMzfooPVe_2()) as List<*>
    }

    override fun vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(bundle: Bundle): com.google.android.exoplayer2.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2 {
        // Missing keys fall back to defaults: window index and content position to 0, and the
        // shuffle flag to false.
        val windowIndex: Int = bundle.getInt(com.google.android.exoplayer2.juCMTiBXNqLaBpJVqWIudAzRQnxFZmT_2.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2.tevvznUoOmwuYKYMJJXksEKfbuwufOa, 0)
        val positionMs: Long = bundle.getLong(com.google.android.exoplayer2.juCMTiBXNqLaBpJVqWIudAzRQnxFZmT_2.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2.admUNoFjwmxLLXyrIYlqrxJkeYZJAT, -9223372036854775807L)
        val contentPositionMs: Long = bundle.getLong(com.google.android.exoplayer2.juCMTiBXNqLaBpJVqWIudAzRQnxFZmT_2.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2.wUJpczgDLlzGMAkjpzYPlNwybTUESTFeNZ, 0L)
        val shuffleModeEnabled: Boolean = bundle.getBoolean(com.google.android.exoplayer2.juCMTiBXNqLaBpJVqWIudAzRQnxFZmT_2.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2.AngzVolLVoyXoGpPruFDLFDjNDHfFDp, false)
        var adPlaybackState: com.google.android.exoplayer2.source.ads.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2?
        val adBundle: Bundle? = bundle.getBundle(com.google.android.exoplayer2.juCMTiBXNqLaBpJVqWIudAzRQnxFZmT_2.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2.GGPDOKfNMdaGXTvHUJJZjHrgXFVqzcmBT)
        // Without a nested ad bundle, the shared static instance is used. Otherwise that type's
        // creator rebuilds it from the nested bundle.
        if (adBundle == null) {
            adPlaybackState = com.google.android.exoplayer2.source.ads.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.rywrmydksWekLqKHhPmNEoacZiWqqEBK
        } else {
            adPlaybackState = com.google.android.exoplayer2.source.ads.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(adBundle) as com.google.android.exoplayer2.source.ads.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2
        }
        val result = com.google.android.exoplayer2.juCMTiBXNqLaBpJVqWIudAzRQnxFZmT_2.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2()
        // The result is built empty and then populated in one call, with the first two arguments
        // passed as null.
        result.DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw(null, null, windowIndex, positionMs, contentPositionMs, adPlaybackState, shuffleModeEnabled)
        return result
    }
}
