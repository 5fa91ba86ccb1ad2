/*
 * Serializable bundle of an integer type, desc and extra strings, and from and event_from
 * integers.
 */
package com.app.sytetix.appbeans

import java.io.Serializable

class FbPayIntent : Serializable {
    var type = 0
    var desc : String = ""
    var extra : String = ""
    var from = 0
    var event_from : Int = 0
}
