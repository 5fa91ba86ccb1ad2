// Stand-in (stubs/pending) while the project's PrivacyImageFbActivity is not in the build; see pending/Pending.kt.
// It carries the members that app.profile.setup's shared listeners (type 1) read.
package com.app.sytetix.main.privacy

class PrivacyImageFbActivity : pending.PendingActivity() {
    var isFirstLaunch = false
    var mediaEntity: com.dalravia.lib.common.comentity.FbMediaEntity? = null
    class Views(val privacyTopView: android.view.View, val privacyBottomBlurView: android.view.View)
    val viewBinding: Views get() = throw UnsupportedOperationException("not in the build yet")
}
