/*
 * Success callback that publishes the received hide-status entity to the view model's hideStatus
 * value.
 */
package com.app.sytetix.main.me

import com.dalravia.lib.common.comentity.UserHideStatusEntity

internal class ProfileChangeHideStatus(private val viewModel: ProfileFbViewModel) : (UserHideStatusEntity) -> Unit{
    override fun invoke(hideStatus: UserHideStatusEntity) {
        viewModel.hideStatus.setValue(hideStatus)
    }
}
