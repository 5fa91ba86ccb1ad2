package com.dalravia.lib.common.appevents

/**
 * Same shape as the like and pass events: one non-null userId.
 */
data class UIEventReportCallback(
    var userId: String
) {
    /** The tag of the list page the event is meant for; null for every page. */
    var tag: String? = null
}
