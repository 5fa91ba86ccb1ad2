/*
 * Mutable holder with identity equality: type picks one of five companion codes, and the other
 * fields carry authority, path, media and MIME values.
 */
package com.dalravia.lib.common.appevents

import com.dalravia.lib.common.comentity.FbMediaEntity

class UIEventFbSendAsPrivacy {

    /**
     * Starts at 0, which matches none of the companion codes.
     */
    var type: Int = 0

    var hasAuthority: Boolean = false
    var privacyPath: String = ""
    var mediaEntity: FbMediaEntity? = null
    var mime_type: String = ""

    companion object {
        const val TYPE_REQUEST_AUTHORITY = 10010
        const val TYPE_AUTHORITY = 10011
        const val TYPE_TO_SEND = 10012
        const val TYPE_SEND_SERVICE = 10013
        const val TYPE_SEND_END = 10014
    }
}
