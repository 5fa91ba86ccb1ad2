/*
 * Gson-mapped serializable plugin descriptor: a URL, a position, a view id and a message type
 * list, read from snake_case JSON keys.
 */
package com.dalravia.lib.common.comentity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PluginFbEntity : Serializable {
    var url: String = ""
    var position: PluginPositionBean? = null
    @SerializedName("msg_type")
    var msgType: List<String>? = null
    @SerializedName("view_id")
    var viewId: String = ""
}
