/*
 * Failure callback for a hide-status change; it sets mediaDeleted to false.
 */
package com.app.sytetix.main.me

internal class ProfileChangeHideStatusError(private val viewModel: ProfileFbViewModel) : (Throwable) -> Unit {
    override fun invoke(data: Throwable) {
        viewModel.mediaDeleted.setValue(false)
    }
}
