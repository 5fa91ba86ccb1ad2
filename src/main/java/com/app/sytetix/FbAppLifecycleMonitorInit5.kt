/*
 * Logs the class name of each destroyed context under the CommonWeb tag.
 */
package com.app.sytetix

import android.content.Context
import android.util.Log

internal object FbAppLifecycleMonitorInit5 : (Context) -> kotlin.Unit {
    override fun invoke(it: Context) {
        Log.d("CommonWeb", "DESTROY:${it.javaClass.name}")
    }
}
