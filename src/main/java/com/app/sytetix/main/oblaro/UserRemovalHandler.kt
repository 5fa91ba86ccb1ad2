/*
 * Passes the user's id and the captured fragment to OblaRoFragment.removeUserById.
 */
package com.app.sytetix.main.oblaro

import com.dalravia.lib.common.comentity.HomePageUserEntity

internal class UserRemovalHandler(
    private val fragment: OblaRoFragment
    ) : (HomePageUserEntity) -> Unit {
    override fun invoke(exploreUser: HomePageUserEntity) {
        OblaRoFragment.removeUserById(fragment, exploreUser.userId)
    }
}
