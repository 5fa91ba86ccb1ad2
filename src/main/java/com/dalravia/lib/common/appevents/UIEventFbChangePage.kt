/*
 * Holds a mutable page position; equality and hashCode depend only on it.
 */
package com.dalravia.lib.common.appevents

data class UIEventFbChangePage(
    var pagePosition: Int,
)
