package com.app.sytetix.appbeans.events

import java.io.Serializable

/**
 * Description: 长时间未回复
 *     userId = report_user;
 *     targetId = chat_user;
 */
class EventOnlineException : Serializable {
    /**
     * Both ids default to an empty string, so an unset user is never null.
     */
    var report_user: String = ""
    var chat_user: String = ""
}
