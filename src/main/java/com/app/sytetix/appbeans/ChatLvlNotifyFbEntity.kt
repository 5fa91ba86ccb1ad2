/*
 * Serializable pair of an im_uid string and an integer chat_num, defaulting to empty and zero.
 */
package com.app.sytetix.appbeans

import java.io.Serializable

class ChatLvlNotifyFbEntity : Serializable {
    var im_uid : String = ""
    var chat_num : Int = 0
}
