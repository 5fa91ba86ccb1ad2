/*
 * Open generic Serializable envelope of an event name, an optional op_user UserEntity and an
 * optional op_info payload of type T.
 */
package com.app.sytetix.appbeans

import com.dalravia.lib.common.comentity.UserEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class IMNotifyEntity<T> : Serializable {
    @SerializedName("event") var event : String = ""
    @SerializedName("op_user") var opUser : UserEntity? = null
    @SerializedName("op_info") var opInfo : T ? = null
}
