/*
 * Gson-mapped push message extending JumpAble, carrying sender profile data, message text, an
 * auto-sent message and media.
 */
package com.dalravia.lib.common.comentity

import com.dalravia.lib.common.routebase.bean.JumpAble
import com.google.gson.annotations.SerializedName

class SysPushFbEntity : JumpAble() {
    var location: Long = 0
    // 在线离线 在线
    var online: Int = 0
    @SerializedName("push_type")
    var pushType: Int = 0
    // 在线离线 user_id
    @SerializedName("user_id")
    var userId: String = ""
    // 在线离线 nickname
    @SerializedName("nick_name")
    var nickname: String = ""
    // 在线离线 avatar
    @SerializedName("headimg")
    var avatarUrl: String = ""
    // 个人签名
    var sign: String = ""
    // 年龄
    var age: Int = 18
    /**
     * Defaults to 18, the same starting value as age.
     */
    var nearby: Int = 18
    // 标签
    var tags: List<String> = emptyList()
    // 消息正文
    var msg: String = ""
    //自动开始发送的消息
    @SerializedName("auto_msg")
    var autoMsg: String = ""
    // 个人信息展示
    @SerializedName("media_list")
    var mediaList: List<FbMediaEntity>? = emptyList()
}
