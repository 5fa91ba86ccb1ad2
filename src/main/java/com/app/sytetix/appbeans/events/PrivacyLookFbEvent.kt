package com.app.sytetix.appbeans.events

import io.rong.imkit.model.UiMessage

/**
 * 隐私解锁bar点击事件
 */
data class PrivacyLookFbEvent(
    var uiMessage: UiMessage,
    /**中间人返回的消息ID  本应用消息ID  双向锁的时候(无论谁看谁都会被显示比如说  接收方为隐私消息，发送方能看到接收方看了消息，这种情况会交换中间人的ID与本应用消息的ID，导致接收方发送的消息会一直收不到回执)*/
    var to_msgid: String,
    /**本应用消息ID */
    var from_msgid: String,
    var media_id: Int = -1
)
