package com.app.sytetix.appbeans.events

/**
 * 到达主页，完成登陆
 */
data class LoginFinishEvent(
    val finish: Boolean = false
)
