/*
 * Serializable chat target: a user_id string and a conversation type that defaults to PRIVATE.
 */
package com.app.sytetix.appbeans

import io.rong.imlib.model.Conversation
import java.io.Serializable

class FbImChatIntent : Serializable {
    var user_id: String = ""
    var type : Conversation.ConversationType = Conversation.ConversationType.PRIVATE
}
