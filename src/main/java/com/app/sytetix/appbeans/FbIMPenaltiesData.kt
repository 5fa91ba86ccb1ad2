/*
 * Serializable Gson model of a penalty: title, penalty text, and penalty_reason mapped to
 * penaltyReason.
 */
package com.app.sytetix.appbeans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FbIMPenaltiesData : Serializable {
    var title =  ""
    @SerializedName("penalty_reason") var penaltyReason = ""
    var penalty = ""
}
