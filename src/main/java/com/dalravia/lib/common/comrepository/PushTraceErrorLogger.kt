/*
 * Logs one fixed debug line on failure and ignores the throwable.
 */
package com.dalravia.lib.common.comrepository

import android.util.Log

object PushTraceErrorLogger  : (Throwable) ->Unit {
    override fun invoke(t: Throwable) {
        Log.d("routeAction", "pushTrace f")
    }
}
