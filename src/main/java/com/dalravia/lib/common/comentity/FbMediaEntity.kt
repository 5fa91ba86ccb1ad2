package com.dalravia.lib.common.comentity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FbMediaEntity : Serializable {
    companion object {
        //SendType
        const val SendTypePublic = 0    //public
        const val SendTypePrivate = 1   //private

        //LocalStatus
        const val StatusUploading = 1   //正在上传
        const val StatusUploadOk = 2    //上传成功

    }

    var type: Int = 0
    var url: String = ""
    var id: Long = 0
    var isSelect: Boolean = false

    /**
     * Holds one of the SendType constants and defaults to public, 0.
     */
    var isPrivate: Int = SendTypePublic
    @SerializedName("thumb_url")
    var thumbUrl: String = ""
    var duration: Int = 0
    var tags: List<String>? = emptyList()

    //////////////////////////发送没提交到服务器的资源，客户端本地结构////////////////////////////////
    var actionType: Int = 0

    //public/private
    var sendType: Int = 0

    //本地状态
    var localStatus: Int = 0

    //图片、视频上传到服务器ID
    var addSrvId: Long = 0

    // Type 0 uses the url itself; other types prefer the thumbnail when present
    val imageUrl: String
        get() = if (type == 0) url else {
            // For example, type 1 with an empty thumbUrl returns url, and with a thumbnail set
            // returns thumbUrl.
            if (thumbUrl.isEmpty()) url else thumbUrl
        }
}
