package com.app.sytetix.appbeans.events

/**
 * 隐私倒计时开始事件
 */
data class PrivacyCountDownFbEvent(
    var msgId: Int,
    var timeTask: String,
    var isFinish: Boolean
)
