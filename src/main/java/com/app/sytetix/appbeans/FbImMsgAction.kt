package com.app.sytetix.appbeans

import com.dalravia.lib.common.routebase.bean.JumpAble

/**
 * The "data" expansion of a support-chat message: the route its tap opens.
 */
class FbImMsgAction : JumpAble()
