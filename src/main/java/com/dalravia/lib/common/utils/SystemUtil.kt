package com.dalravia.lib.common.utils

import android.app.ActivityManager
import android.content.Context

object SystemUtil {
    /** True when one of this app's processes is in the foreground. */
    @JvmStatic
    fun isRunningForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.runningAppProcesses?.any {
            it.processName == context.packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false
    }
}
