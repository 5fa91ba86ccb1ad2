package com.dalravia.lib.common.comentity

import com.dalravia.lib.common.routebase.bean.JumpAble

/**
 * 描述：网页右侧标题Entity
 */
class WebRightTitleEntity : JumpAble() {
    /**
     * 右侧标题
     */
    var right_title: String = ""

}
