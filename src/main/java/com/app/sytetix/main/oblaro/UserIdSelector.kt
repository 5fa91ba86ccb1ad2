/*
 * Function object that returns the userId of a home page user entity.
 */
package com.app.sytetix.main.oblaro

import com.dalravia.lib.common.comentity.HomePageUserEntity

internal object UserIdSelector : (HomePageUserEntity) -> CharSequence {
    override fun invoke(p1: HomePageUserEntity): CharSequence {
        return p1.userId
    }
}
