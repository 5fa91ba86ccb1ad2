package com.dalravia.lib.thirdparty.fcm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dalravia.lib.common.comrepository.CommonRepository
import com.dalravia.lib.common.utils.GsonUtil

/**
 * Reads the push message that a tapped notification carries: PendingIntentDecorator puts the whole
 * FcmPushMessage as JSON under "intentJsonParam".
 */
object FcmPushControl {

    /** Id of the next FCM notification (also its PendingIntent request code). */
    @JvmField
    var requestCode = 0

    /**
     * Starts the FCM token registration (RegisterFcmPushWorker) through WorkManager, which is set up here
     * (the manifest has no WorkManager initializer); the app's
     * own process is the one named as its package, where WorkManager runs the work.
     */
    @JvmStatic
    fun registerPush(context: Context) {
        if (WorkManagerImpl.getInstance() == null) {
            WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(context.packageName).build())
        }
        WorkManager.getInstance(context).enqueueUniqueWork(
            RegisterFcmPushWorker::class.java.name, ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.from(RegisterFcmPushWorker::class.java)
        )
    }

    /** A new FCM token: registered with the server (account/registerpushtoken). */
    @JvmStatic
    fun changePushId(token: String?) {
        if (token.isNullOrEmpty()) return
        CommonRepository.updatePushToken(token).subscribe(
            { Log.d("PushControl", "push token registered") },
            { Log.w("PushControl", "push token not registered", it) })
    }

    /** The push message of the intent, or null when it carries none (or it does not parse). */
    @JvmStatic
    fun getPushMessage(intent: Intent?): FcmPushMessage? {
        val json = intent?.getStringExtra("intentJsonParam")
        if (json.isNullOrEmpty()) return null
        return try {
            GsonUtil.fromJson(json, FcmPushMessage::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /** Whether the intent carries a push message with an action to run. */
    @JvmStatic
    fun hasActionParam(intent: Intent?): Boolean {
        return !getPushMessage(intent)?.action.isNullOrEmpty()
    }

    /**
     * A tapped FCM notification (action com.app.sytetix.launcher.fcm) opens the app through its launcher with
     * the push, whose action the main screen then routes (route 2 -> MainActivity.handleRouteIntent). Any
     * other intent, e.g. the main screen's own once handleRouteIntent has run the push's action, only has the
     * push taken off, so a later pass over it does not run it again.
     */
    @JvmStatic
    fun openPushIntent(activity: Activity, intent: Intent?) {
        if (intent?.action == ACTION_FCM && getPushMessage(intent) != null) {
            activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                it.action = ACTION_FCM
                it.putExtra("intentJsonParam", intent.getStringExtra("intentJsonParam"))
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(it)
            }
        }
        intent?.removeExtra("intentJsonParam")
    }

    private const val ACTION_FCM = "com.app.sytetix.launcher.fcm"
}
