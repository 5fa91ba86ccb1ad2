/*
 * Holds one push message's title, content, image, action and type bit flags, and derives display
 * choices from them: blur, big picture and whether it is a picture notification.
 */
package com.dalravia.lib.thirdparty.fcm

import java.io.Serializable

class FcmPushMessage : Serializable {
    /** 消息标题 */
    var title: String? = null

    /** 消息内容 */
    var content: String? = null

    /** 消息大图 */
    var image: String? = null

    /**
     * 按位表示
     * - 1 表示需要毛玻璃效果
     * - 2 表示大图推送
     */
    var type: Int? = 0

    /**
     * 点击消息后执行的动作
     */
    var action: String? = null

    /**
     * 判断是否需要毛玻璃效果
     */
    fun showBlur(): Boolean {
        // A null type counts as blur, and so does any value with bit 1 set; type 3 gives blur and
        // big picture, while the default 0 gives neither.
        return type == null || (type!! and 0b0001) != 0
    }

    /**
     * 判断是否大图展示
     */
    fun showBigPic(): Boolean {
        // Unlike showBlur, a null type yields false.
        return type != null && (type!! and 0b0010) != 0
    }

    fun getSmallImage(): String? {
        return image
    }

    /**
     * 是否是图片推送消息
     */
    fun isPictureNotification(): Boolean {
        return !image.isNullOrEmpty()
    }
}
