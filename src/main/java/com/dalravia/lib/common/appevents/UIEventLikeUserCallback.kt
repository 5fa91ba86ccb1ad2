package com.dalravia.lib.common.appevents

/**
 * Data class, so two events with the same userId compare equal.
 */
data class UIEventLikeUserCallback(
    var userId: String,
)
