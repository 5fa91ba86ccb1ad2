package com.dalravia.lib.common.appevents

/**
 * userId is non-null, and equality depends only on this field.
 */
data class UIEventPassUserCallback(
    var userId: String,
)
