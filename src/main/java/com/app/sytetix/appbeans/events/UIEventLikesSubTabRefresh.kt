package com.app.sytetix.appbeans.events

/**
 * pushType is carried unchecked; equality and hashCode depend only on it.
 */
data class UIEventLikesSubTabRefresh(var pushType:Int) {
    /** The tag of the likes page to reload; null for none. */
    var tag: String? = null
    /** Reload from the first page (true) or the next one. */
    var isRefreshData = true
}
