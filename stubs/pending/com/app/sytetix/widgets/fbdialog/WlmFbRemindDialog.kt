// Stand-in (stubs/pending) while the project's WlmFbRemindDialog is not in the build; see pending/Pending.kt.
package com.app.sytetix.widgets.fbdialog

import androidx.fragment.app.FragmentActivity
import com.dalravia.lib.common.AppFbContext

class WlmFbRemindDialog : pending.PendingDialog() {
    object WlmFbRemindLauncher {
        fun show(param: com.app.sytetix.appbeans.WLMRemindIntent) {
            (AppFbContext.currentActivity as? FragmentActivity)?.let { WlmFbRemindDialog().show(it.supportFragmentManager, WlmFbRemindDialog::class.java.name) }
        }
    }
}
