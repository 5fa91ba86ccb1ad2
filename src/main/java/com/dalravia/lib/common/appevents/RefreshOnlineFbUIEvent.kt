package com.dalravia.lib.common.appevents

/**
 * Not a data class, so equality is by identity; userIds defaults to an empty list.
 */
class RefreshOnlineFbUIEvent(
    var userIds: ArrayList<String> = arrayListOf(),
)
