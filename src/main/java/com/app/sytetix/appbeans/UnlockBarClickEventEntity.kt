/*
 * Serializable record of one message's sender, receiver, type, send time and ids, defaulting to
 * empty or zero.
 */
package com.app.sytetix.appbeans

import java.io.Serializable

/**
 * Description: 隐私解锁bar点击事件  ==> 发送消息
 */
class UnlockBarClickEventEntity : Serializable {
    var sender_id: String = ""
    var receive_id: String = ""
    var msg_type: Int = 0
    var sent_time: Long = 0
    var msg_id: String = ""
    /**
     * The only nullable field, though it still defaults to 0.
     */
    var media_type: Int? = 0
}
