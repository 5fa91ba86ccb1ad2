/*
 * Holds new and total counts for visitors and for the wlm list, plus avatar strings and a head
 * list, read from JSON by the SerializedName keys; any key that is absent keeps its zero or empty
 * default.
 */
package com.dalravia.lib.common.comentity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @ClassName VisitorWlmNumFbEntity
 * @Description 访客和喜欢我的 新增数量与总数
 */
class VisitorWlmNumFbEntity : Serializable {
    @SerializedName("visitor_new_num")
    var visitorNewNum: Int = 0

    @SerializedName("wlm_new_num")
    var wlmNewNum: Int = 0

    @SerializedName("visitor_total_num")
    var visitorTotalNum: Int = 0

    @SerializedName("wlm_total_num")
    var wlmTotalNum: Int = 0

    @SerializedName("likes_avatar")
    var likesAvatar: String = ""

    @SerializedName("visitor_avatar")
    var visitorAvatar: String = ""

    /**
     * Starts as an empty list, so it is null only if the JSON sends an explicit null.
     */
    @SerializedName("head_list")
    var headList: List<String> = listOf()
}
