package com.app.sytetix.main.me

/**
 * The "Block" / "Unblock" entry of another user's page menu (account/blockuser): type 1 blocks a
 * user not blocked yet (block == 0), type 0 unblocks.
 */
class BlockMenuAction(private val activity: OtherPageFbActivity) : () -> Unit {
    override fun invoke() {
        val user = activity.userEntity ?: return
        activity.viewModel.blockUserAccount(if (user.block == 0) 1 else 0, user.userId)
    }
}
