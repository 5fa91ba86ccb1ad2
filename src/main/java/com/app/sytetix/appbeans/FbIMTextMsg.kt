/*
 * Serializable Gson wrapper holding one string read from the message key.
 */
package com.app.sytetix.appbeans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FbIMTextMsg : Serializable {
    @SerializedName("message") var message = ""
}
