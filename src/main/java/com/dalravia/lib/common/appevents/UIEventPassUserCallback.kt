package com.dalravia.lib.common.appevents

/**
 * userId is non-null, and equality depends only on this field.
 */
data class UIEventPassUserCallback(
    var userId: String,
) {
    /** The tag of the list page the event is meant for; null for every page. */
    var tag: String? = null
}
