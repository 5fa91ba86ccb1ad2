/*
 * For each UserRightBean posted on the bus, applies the rights with updateRight and then sets
 * NavControllerFinder.flagOne.
 */
package com.app.sytetix

import app.main.tabs.NavControllerFinder
import app.res.updateRight
import com.dalravia.lib.common.comentity.UserRightBean

internal object FbAppModuleInit1 : (UserRightBean) -> kotlin.Unit {
    override fun invoke(it: UserRightBean) {
        updateRight(it)
        NavControllerFinder.flagOne = true
    }
}
