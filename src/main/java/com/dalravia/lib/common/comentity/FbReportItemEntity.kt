/*
 * Serializable report choice that pairs a numeric id with its display title.
 */
package com.dalravia.lib.common.comentity

import java.io.Serializable

class FbReportItemEntity : Serializable {
    var id: Int = 0
    var title: String = ""
}
