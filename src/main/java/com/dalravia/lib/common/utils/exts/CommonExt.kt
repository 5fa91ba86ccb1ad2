package com.dalravia.lib.common.utils.exts

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour of a resource id, themed by this context. */
fun Context.getColorEx(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** The number in this text, or defaultValue when there is none. */
fun String?.toLongEx(defaultValue: Long): Long = this?.trim()?.toLongOrNull() ?: defaultValue
