/*
 * Logs the class name of each created context under the CommonWeb tag.
 */
package com.app.sytetix

import android.content.Context
import android.util.Log

internal object FbAppLifecycleMonitorInit4 : (Context) -> kotlin.Unit {
    override fun invoke(it: Context) {
        Log.d("CommonWeb", "CREATE:${it.javaClass.name}")
    }
}
