/*
 * Serializable record with an Int id, two texts and an Int selection value.
 */
package com.dalravia.lib.common.comentity

import java.io.Serializable

class DesiresChildBean : Serializable {
    var id: Int = 0
    var title = ""
    var desc = ""
    var selected: Int = 0
}
