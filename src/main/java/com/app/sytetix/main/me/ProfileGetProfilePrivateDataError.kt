/*
 * Failure callback that sets checkAuthorResult to false for any error.
 */
package com.app.sytetix.main.me

internal class ProfileGetProfilePrivateDataError(private val viewModel: ProfileFbViewModel) : (Throwable) -> Unit {
    override fun invoke(data: Throwable) {
        viewModel.checkAuthorResult.setValue(false)
    }
}
