/*
 * Formats time values as strings: formatTimestamp takes seconds and gives an English month-name
 * date, while longToDate takes milliseconds and a pattern in the default locale.
 */
package com.dalravia.lib.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date相關工具
 */
object DateUtil {
    fun formatTimestamp(ts: Long?): String {
        if (ts == null) return ""
        val ca = Calendar.getInstance()
        // Input is in seconds, so 90 becomes 90000 ms.
        ca.timeInMillis = ts * 1000
        val month_name = SimpleDateFormat("MMMM", Locale.ENGLISH).format(ca.time)
        val day = ca[Calendar.DAY_OF_MONTH]
        val year = ca[Calendar.YEAR]
        return "$month_name $day, $year"
    }

    fun longToDate(millis: Long, pattern: String = "MM/dd/yyyy"): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(
            Date(
                millis
            )
        )
}
