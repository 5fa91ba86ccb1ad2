package com.app.sytetix.appbeans.events

/**
 * As a data class, two events with the same userId compare equal.
 */
data class UIEventFbFlashChat(
   var userId: String
) {
    /** The tag of the list page the event is meant for; null for every page. */
    var tag: String? = null
}
