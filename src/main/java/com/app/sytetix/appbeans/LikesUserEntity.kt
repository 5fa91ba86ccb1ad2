package com.app.sytetix.appbeans

import com.dalravia.lib.common.comentity.UserEntity
import com.google.gson.annotations.SerializedName

/**
 * viewCount and timeOut are strings here; read defaults to 1, not 0.
 */
class LikesUserEntity :  UserEntity(){

    @SerializedName("id")
    var ID : String = ""
    @SerializedName("read")
    var read = 1
    @SerializedName("view_count")
    var viewCount : String = ""
    @SerializedName("time_out")
    var timeOut : String = ""

    /** Set on the row once the user was reported, liked back or passed from the list. */
    var isReport = false
    var isLiked = 0
    var isPassed = 0
}
