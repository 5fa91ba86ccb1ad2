/*
 * Adds a title string, empty by default, to the members inherited from JumpAble.
 */
package com.dalravia.lib.common.comentity

import com.dalravia.lib.common.routebase.bean.JumpAble

class AlertBtnFbEntity : JumpAble() {
    var title: String = ""
}
