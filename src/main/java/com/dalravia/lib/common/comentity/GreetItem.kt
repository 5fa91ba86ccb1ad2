/*
 * Serializable greeting choice that pairs a numeric id with its title.
 */
package com.dalravia.lib.common.comentity

import java.io.Serializable

class GreetItem : Serializable {
    var id: Int = 0
    var title: String = ""
}
