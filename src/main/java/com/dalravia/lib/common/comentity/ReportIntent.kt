/*
 * Serializable report data: a source code and a target user id.
 */
package com.dalravia.lib.common.comentity

import java.io.Serializable

class ReportIntent : Serializable {
    var from: Int = 0
    var toUserId: String = ""
}
