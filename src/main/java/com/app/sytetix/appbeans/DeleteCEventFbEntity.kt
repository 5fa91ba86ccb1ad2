/*
 * Serializable record of uid and mid strings plus a Long time, all defaulting to empty or zero.
 */
package com.app.sytetix.appbeans

import java.io.Serializable

class DeleteCEventFbEntity : Serializable{
    var uid : String = ""
    var time : Long = 0
    var mid : String = ""
}
