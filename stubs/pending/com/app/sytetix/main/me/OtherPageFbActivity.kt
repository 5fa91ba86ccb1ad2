// Stand-in (stubs/pending) while the project's OtherPageFbActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.me

class OtherPageFbActivity : pending.PendingActivity() {
    companion object {
        // Called only from the real screen's own listener (PushActionClickListener, kind != 0).
        @JvmStatic
        fun checkPrivacyImgAndOpen(activity: OtherPageFbActivity, user: com.dalravia.lib.common.comentity.UserEntity?) {}
    }
}
