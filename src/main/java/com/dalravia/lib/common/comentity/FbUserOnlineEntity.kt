/*
 * Online value for one user, with JSON key user_id read into userId by Gson.
 */
package com.dalravia.lib.common.comentity

import com.google.gson.annotations.SerializedName

class FbUserOnlineEntity {
    @SerializedName("user_id")
    var userId: String = ""
    var online: Int = 0
}
