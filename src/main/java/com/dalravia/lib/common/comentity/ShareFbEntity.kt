/*
 * Serializable share payload with image, link, title and description text, plus two image display
 * flags.
 */
package com.dalravia.lib.common.comentity

import java.io.Serializable

class ShareFbEntity : Serializable {
    var imgurl: String = ""
    var url: String = ""
    var title: String = ""
    var desc: String = ""
    var showImg = false //是否显示图片
    var imgOnly: Boolean = false //只加载图片，不设置其他
}
