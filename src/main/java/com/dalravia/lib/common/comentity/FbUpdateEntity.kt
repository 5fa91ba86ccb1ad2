/*
 * Update info held in plain mutable fields.
 */
package com.dalravia.lib.common.comentity

class FbUpdateEntity {
    var id = 0

    var type = 0
    var app_down = 0
    var url: String = ""
    var content: String = ""
    var version: String = ""
    var forceShowDialog = false

    /**
     * Update levels numbered 0 to 3, rising from NO_UPDATE to FORCE_UPDATE.
     */
    companion object {
        const val NO_UPDATE = 0
        const val NO_TIP_UPDATE = 1
        const val REC_UPDATE = 2
        const val FORCE_UPDATE = 3
    }
}
