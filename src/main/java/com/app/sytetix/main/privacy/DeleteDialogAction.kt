/*
 * Acts as a no-argument callback that sends the current media's id to deletion.
 */
package com.app.sytetix.main.privacy

/** 删除弹窗的回调：按 id 删除当前媒体，没有媒体时传 0 */
internal class DeleteDialogAction(private val activity: PrivacyImageFbActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.deletePrivacyMedia(activity.mediaEntity?.id ?: 0L)
    }
}
