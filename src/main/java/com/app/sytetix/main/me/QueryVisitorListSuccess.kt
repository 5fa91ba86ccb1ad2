/*
 * Stores the received MixDataEntity as the view model's mixData value, replacing whatever was
 * there before.
 */
package com.app.sytetix.main.me

import com.app.sytetix.appbeans.MixDataEntity

internal class QueryVisitorListSuccess(val viewModel: ProfileFbViewModel) :
    (MixDataEntity) -> Unit {
    override fun invoke(entity: MixDataEntity) {
        viewModel.mixData.value = entity
    }
}
