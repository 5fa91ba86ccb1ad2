/*
 * Serializable home tab holding an id, title, URL, num and an Int named default.
 */
package com.dalravia.lib.common.comentity

import java.io.Serializable

class HomeTabEntity : Serializable {
    var id: Int = 0
    var title: String = ""
    var url: String = ""
    var num: Int = 0
    var default: Int = 0
}
