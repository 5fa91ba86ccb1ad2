package com.dalravia.lib.common.comentity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @ClassName UserEntity
 * @Description 用户的实体类
 */
open class UserEntity() : Serializable {
    /**
     * Gson builds this through the no-arg constructor, so keys absent from the JSON keep these
     * defaults, such as age 18.
     */
    @SerializedName("user_id")
    var userId: String = ""
    @SerializedName("nick_name")
    var nickname: String = ""//昵称
    @SerializedName("headimg")
    var avatarUrl: String = ""
    var sign: String = ""//签名
    var right: UserRightBean? = null
    @SerializedName("is_hide")
    var isHide = 0//隐藏账号标志 0表示可见 1表示隐藏
    @SerializedName("brithday")
    var birthday: Long = 0L
    var online = 0//在线状态
    @SerializedName("is_new_user")
    var isNewUser = 0//是否显示new标签
    var role = 0//角色类型 (用户 版主 主播)
    var location: Long = 0L    //位置
    var sexuality = 0    //性取向
    @SerializedName("sex")
    var gender = 0    //性别
    var age = 18        //年龄
    var nearby = 18        //距离
    @SerializedName("im_token")
    var ImToken = ""        //聊天的token
    var desires = listOf<String>()        //欲望
    var tags = listOf<String>()        //标签
    var itemPosition = 0//当前列表第几位

    @SerializedName("chat_flag")
    var chatFlag: Int = 0 //是否发送过消息 0：发送过 1：没发送过
    @SerializedName("new_chat")
    var newChat: Int = 0 //是否有privilege聊天新权益 0：没有 1：有
    @SerializedName("chat_num")
    var chatNum: Int = 0 //对应的未读数
    var confidant: Int = 0 // 是否是字条对话
    var block: Int = 0 //是否被对方block
    var from: Int = 0 //用户进入的位置
    var refer: Int = 0 //上级点选进来的路径
    /**
     * Filled from the JSON key "type"; holds one of DEFAULT_CARD, INACTIVE_CARD or UNBROKEN_CARD
     * from the companion object.
     */
    @SerializedName("type")
    var cardType: Int = DEFAULT_CARD //卡片类型，0默认，1失联的，2完好的
    @SerializedName("media_list")
    var mediaList: List<FbMediaEntity> = listOf()
    var sticker: String = ""//贴纸
    @SerializedName("push_config")
    var pushConfig: Int = 0 //推送开关位

    /**
     * A null id is stored as an empty string, so this constructor never leaves userId null.
     */
    constructor(userId: String?) : this() {
        this.userId = userId ?: ""
    }

    companion object {
        const val DEFAULT_CARD = 0
        const val INACTIVE_CARD = 1
        const val UNBROKEN_CARD = 2
    }
}
