package com.dalravia.lib.thirdparty.fcm

import android.app.Activity
import android.content.Intent
import com.dalravia.lib.common.utils.GsonUtil

/**
 * Reads the push message that a tapped notification carries: PendingIntentDecorator puts the whole
 * FcmPushMessage as JSON under "intentJsonParam".
 */
object FcmPushControl {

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
     * The main screen was opened with this intent (route 2); MainActivity.handleRouteIntent has run the
     * push's action, so the push is taken off the intent and a later pass over it does not run it again.
     */
    @JvmStatic
    fun openPushIntent(activity: Activity, intent: Intent?) {
        intent?.removeExtra("intentJsonParam")
    }
}
