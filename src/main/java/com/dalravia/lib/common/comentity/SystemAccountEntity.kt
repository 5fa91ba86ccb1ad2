/*
 * Gson-mapped serializable set of three system account ids for service, push and notice, each
 * defaulting to an empty string.
 */
package com.dalravia.lib.common.comentity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SystemAccountEntity : Serializable {
    // 系统服务号ID
    @SerializedName("service_account") var serviceAccount: String = ""
    // 系统推送消息ID
    @SerializedName("push_account") var pushAccount: String = ""
    // 系统公告消息ID
    @SerializedName("notice_account") var noticeAccount: String = ""
}
