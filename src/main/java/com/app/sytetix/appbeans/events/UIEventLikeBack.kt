/*
 * Event data class holding a single mutable user id string.
 */
package com.app.sytetix.appbeans.events

data class UIEventLikeBack(var userId: String)
