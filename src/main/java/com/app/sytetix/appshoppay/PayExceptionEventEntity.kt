/*
 * Serializable record of oid, tik and pid with error code, message and exception text.
 */
package com.app.sytetix.appshoppay

import java.io.Serializable

class PayExceptionEventEntity:Serializable {
    var oid = ""
    var tik = ""
    var pid = ""
    var code = 0
    var msg = ""
    var exceptionInfo: String = ""
}
