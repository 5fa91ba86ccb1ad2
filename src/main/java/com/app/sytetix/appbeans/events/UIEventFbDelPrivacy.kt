package com.app.sytetix.appbeans.events

/**
 * 隐私消息删除事件
 */
data class UIEventFbDelPrivacy(
    var id: Long
)
