/*
 * Serializable Gson model of a multi-media message; original_msgid and media_ids map to msgId and
 * mediaIds, and getAllTags merges item tags.
 */
package com.app.sytetix.appbeans

import com.dalravia.lib.common.comentity.FbMediaEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FbIMMultipleMsgData : Serializable {

    var type: Int = 0
    var num : Int = 0
    @SerializedName("original_msgid") var msgId : String = ""
    @SerializedName("media_ids") var mediaIds : String = ""

    var list : List<FbMediaEntity> = emptyList()

    /**
     * A HashSet drops duplicates and null tag lists are skipped; for example, items tagged [a, b]
     * and [b] yield a and b once, in no set order.
     */
    fun getAllTags() : List<String> {
        val ts : HashSet<String> = HashSet()
        for(item in list) {
            val temp = item.tags
            if(temp != null) {
                ts.addAll(temp)
            }
        }
        return ts.toList()
    }

}
