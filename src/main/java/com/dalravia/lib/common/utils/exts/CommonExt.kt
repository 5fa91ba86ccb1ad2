package com.dalravia.lib.common.utils.exts

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour of a resource id, themed by this context. */
fun Context.getColorEx(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** The number in this text, or defaultValue when there is none. */
fun String?.toLongEx(defaultValue: Long): Long = this?.trim()?.toLongOrNull() ?: defaultValue

/** Opens the system notification settings of this app. */
fun android.app.Activity.openNotfication() {
    startActivity(android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
        putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
    })
}

