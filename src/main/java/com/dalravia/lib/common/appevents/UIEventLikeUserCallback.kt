package com.dalravia.lib.common.appevents

/**
 * Data class, so two events with the same userId compare equal.
 */
data class UIEventLikeUserCallback(
    var userId: String,
) {
    /** The tag of the list page the event is meant for; null for every page. */
    var tag: String? = null
}
