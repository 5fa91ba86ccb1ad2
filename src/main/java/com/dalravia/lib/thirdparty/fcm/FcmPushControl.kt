package com.dalravia.lib.thirdparty.fcm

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
}
