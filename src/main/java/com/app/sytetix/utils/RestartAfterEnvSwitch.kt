/*
 * Restarts the app by starting the package's launch intent with CLEAR_TOP and then exiting the
 * process; the index argument is ignored.
 */
package com.app.sytetix.utils

import android.content.Intent

internal class RestartAfterEnvSwitch(private val activity: androidx.appcompat.app.AppCompatActivity) : (Int?) -> Unit {
    override fun invoke(index: Int?) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        // With no launch intent, nothing starts and the process keeps running.
        if (intent != null) {
            // FLAG_ACTIVITY_CLEAR_TOP 如果设置，并且启动的Activity已存在于此任务当中，那么这个Activity之上的所有Activity都将被销毁
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
            // 退出进程
            Runtime.getRuntime().exit(0)
        }
    }
}
