/*
 * Serializable pairing of sender, receiver and a single msg_ids string.
 */
package com.app.sytetix.appbeans

import java.io.Serializable

/**
 *  隐私解锁 Bar 点击
 */
class UnlockBarEventFbEntity : Serializable {
    var sender_id: String = ""
    var receive_id: String = ""
    var msg_ids: String = ""
}
