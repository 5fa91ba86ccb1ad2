/*
 * Serializable album media item whose imageUrl picks which URL to show.
 */
package com.app.sytetix.appbeans

import android.util.Log
import java.io.Serializable

class FbIMAlbumMsgData : Serializable {

    var id : Long = 0
    var type : Int = 0
    var duration : Int = 0
    var url : String = ""
    var thumb_url : String = ""
    var original_msgid : String = ""
    var tags : List<String>? = emptyList()

    /**
     * Type 0 returns url; any other type logs thumb_url and returns it, falling back to url when
     * thumb_url is empty.
     */
    val imageUrl : String get() {
        if(type == 0) return url
        Log.d("VideoGetImageUrl", thumb_url)
        return thumb_url.ifEmpty { url }
    }

}
