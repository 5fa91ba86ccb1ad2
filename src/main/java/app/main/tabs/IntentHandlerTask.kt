/*
 * Runnable that hands the activity's current intent first to its route handler, then to FCM push
 * handling.
 */
package app.main.tabs

import com.app.sytetix.main.MainActivity
import com.dalravia.lib.thirdparty.fcm.FcmPushControl

/**
 * Intent 处理任务
 */
class IntentHandlerTask(
    val activity: MainActivity
) : Runnable {
    override fun run() {
        activity.handleRouteIntent(activity.intent)
        FcmPushControl.openPushIntent(activity, activity.intent)
    }
}
