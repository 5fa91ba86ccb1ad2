/*
 * Open holder for alert texts, two Int settings that default to 1, and an optional button list.
 */
package com.dalravia.lib.common.comentity

import java.util.ArrayList

open class AlertComEntity {
    var title: String = ""
    var content: String = ""
    var subtitle: String = ""
    var show_close: Int = 1
    var cancelable: Int = 1
    var btn_list: ArrayList<AlertBtnFbEntity>? = null
}
