package com.app.sytetix.appbeans.events

/**
 * As a data class, two events with the same userId compare equal.
 */
data class UIEventFbFlashChat(
   var userId: String
)
