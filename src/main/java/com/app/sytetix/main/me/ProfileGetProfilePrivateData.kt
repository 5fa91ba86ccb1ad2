/*
 * Success callback that publishes the received desires list to the view model's desires value.
 */
package com.app.sytetix.main.me

import com.dalravia.lib.common.comentity.DesiresChildBean

internal class ProfileGetProfilePrivateData(
    private val viewModel: ProfileFbViewModel,
) : (ArrayList<DesiresChildBean>) -> Unit{
    override fun invoke(data: ArrayList<DesiresChildBean>) {
        viewModel.desires.setValue(data)
    }
}
