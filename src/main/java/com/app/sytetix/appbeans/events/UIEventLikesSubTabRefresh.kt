package com.app.sytetix.appbeans.events

/**
 * pushType is carried unchecked; equality and hashCode depend only on it.
 */
data class UIEventLikesSubTabRefresh(var pushType:Int)
