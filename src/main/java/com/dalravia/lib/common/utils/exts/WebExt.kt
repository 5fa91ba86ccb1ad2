package com.dalravia.lib.common.utils.exts

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import com.dalravia.lib.common.AppFbContext

/** Puts the text on the clipboard (JsBridge.JSCopyString). */
fun String.copyString() {
    val clipboard = AppFbContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(null, this))
}

/** The value of the url's query parameter key, or null when the url has none. */
fun getQueryParamsByKey(url: String, key: String): String? {
    return runCatching { Uri.parse(url).getQueryParameter(key) }.getOrNull()
}

/** The number the text holds, or 0 when it holds none. */
fun String?.toIntSafely(): Int {
    return this?.trim()?.toIntOrNull() ?: 0
}
