package com.dalravia.lib.common.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the app may post notifications (the system switch for this app). */
object NotificationUtil {
    @JvmStatic
    fun isNotifyEnabled(context: Context?): Boolean =
        context != null && NotificationManagerCompat.from(context).areNotificationsEnabled()
}
