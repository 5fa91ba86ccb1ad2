/*
 * Writes one fixed debug line under the same log tag as PushTraceErrorLogger and ignores the
 * contents of the result.
 */
package com.dalravia.lib.common.comrepository

import android.util.Log

/**
 * Logs a successful push trace.
 */
object PushTraceSuccessLogger :
    (com.dalravia.lib.common.comrepository.resultbean.HttpResult<Any>) ->Unit {
    override fun invoke(result: com.dalravia.lib.common.comrepository.resultbean.HttpResult<Any>) {
        Log.d("routeAction", "pushTrace t")
    }
}
