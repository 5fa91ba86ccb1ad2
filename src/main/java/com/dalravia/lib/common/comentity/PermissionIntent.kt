/*
 * Serializable carrier of a permission type code and a description text.
 */
package com.dalravia.lib.common.comentity

import java.io.Serializable

class PermissionIntent : Serializable {
    var type: Int = 0
    var desc: String = ""
}
