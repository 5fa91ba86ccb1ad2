/*
 * Serializable holder of integer status, type, from and event_from plus an extra string, all
 * defaulting to zero or empty.
 */
package com.app.sytetix.appbeans

import app.codes.AesConfig
import java.io.Serializable

class FbPrivacyIntent : Serializable {
    var status = 0

    init {
        // value is read but not used
        val decryptedValue : String = AesConfig.firstDecryptedValue
    }

    var type = 0
    var extra = ""
    var from : Int = 0
    var event_from : Int = 0
}
