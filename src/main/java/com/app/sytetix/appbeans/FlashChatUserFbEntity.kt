/*
 * Serializable Gson user model: user_id maps to integer userId, with nick_name, headimg, location,
 * online, and age defaulting to 18.
 */
package com.app.sytetix.appbeans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlashChatUserFbEntity : Serializable {

    @SerializedName("user_id") var userId : Int = 0
    var nick_name : String = ""
    var age = 18
    var headimg : String = ""
    var location : Long = 0
    var online = 0
}
