/*
 * Function object that returns the userId of a home page user entity.
 */
package com.app.sytetix.main.oblaro

import com.dalravia.lib.common.comentity.HomePageUserEntity

internal object OnlineUserIdSelector : (HomePageUserEntity) -> CharSequence {
    override fun invoke(it: HomePageUserEntity): CharSequence {
        return it.userId
    }
}
