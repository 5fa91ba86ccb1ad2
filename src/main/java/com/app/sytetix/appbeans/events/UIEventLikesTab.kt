/*
 * Event data class holding a single mutable integer tab index.
 */
package com.app.sytetix.appbeans.events

data class UIEventLikesTab(var tabIndex:Int)
