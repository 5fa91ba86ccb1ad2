/*
 * Constants for the countdown code and a helper that splits milliseconds into whole days, hours,
 * minutes and seconds.
 */
@file:JvmName("ICountDownListenerKt")

package com.dalravia.lib.common.utils.curtimer

const val REFRESH_GAP = 1000L
const val DAY_MILLIS = 1000 * 60 * 60 * 24
const val HOUR_MILLIS = 1000 * 60 * 60
const val MINUTE_MILLIS = 1000 * 60

fun getDayHourMinuteSecond(
    millis: Long,
    callback: (day: Long, hour: Long, minute: Long, second: Long) -> Unit
) {
    val day = millis / DAY_MILLIS
    val hour = (millis - day * DAY_MILLIS) / HOUR_MILLIS
    val minute =
        (millis - day * DAY_MILLIS - hour * HOUR_MILLIS) / MINUTE_MILLIS
    // Sub-second leftovers are dropped, so 1,999 ms gives 1 second.
    val second =
        (millis - day * DAY_MILLIS - hour * HOUR_MILLIS - minute * MINUTE_MILLIS) / REFRESH_GAP
    callback(day, hour, minute, second)
}
