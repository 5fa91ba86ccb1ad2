package com.dalravia.lib.common.appevents

/**
 * Not a data class, so equality is by identity; userIds defaults to an empty list.
 */
class RefreshOnlineFbUIEvent(
    var userIds: ArrayList<String> = arrayListOf(),
) {
    /** The tag of the list page that asked for the ids; null when none did. */
    var pageTag: String? = null
}
