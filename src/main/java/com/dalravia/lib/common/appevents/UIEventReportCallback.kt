package com.dalravia.lib.common.appevents

/**
 * Same shape as the like and pass events: one non-null userId.
 */
data class UIEventReportCallback(
    var userId: String
)
