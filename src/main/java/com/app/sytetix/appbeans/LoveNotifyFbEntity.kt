/*
 * Serializable holder of a single im_uid string, empty by default.
 */
package com.app.sytetix.appbeans

import java.io.Serializable

class LoveNotifyFbEntity : Serializable {
    var im_uid : String = ""
}
