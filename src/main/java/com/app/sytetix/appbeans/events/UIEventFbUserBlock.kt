package com.app.sytetix.appbeans.events

/**
 * 用户拉黑或者删除事件
 */
data class UIEventFbUserBlock(
    var userId: String
)
