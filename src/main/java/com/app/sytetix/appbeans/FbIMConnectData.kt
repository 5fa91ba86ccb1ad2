/*
 * Serializable Gson model: title, desc and media_list are mapped by annotation, while headimg,
 * name and the nullable desires list use their property names.
 */
package com.app.sytetix.appbeans

import com.dalravia.lib.common.comentity.FbMediaEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FbIMConnectData : Serializable {
    @SerializedName("title") var title = ""
    @SerializedName("desc") var desc : String = ""
    var headimg = ""
    var name = ""
    var desires : List<String>? = emptyList()
    @SerializedName("media_list") var mediaList : List<FbMediaEntity> = emptyList()
}
