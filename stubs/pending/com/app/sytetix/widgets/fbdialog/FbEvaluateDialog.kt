// Stand-in (stubs/pending) while the project's FbEvaluateDialog is not in the build; see pending/Pending.kt.
package com.app.sytetix.widgets.fbdialog

import androidx.fragment.app.FragmentActivity
import com.dalravia.lib.common.AppFbContext

class FbEvaluateDialog : pending.PendingDialog() {
    object EvaluateDialogLauncher {
        fun show(param: com.dalravia.lib.common.comentity.AppFbEvaluateEntity) {
            (AppFbContext.currentActivity as? FragmentActivity)?.let { FbEvaluateDialog().show(it.supportFragmentManager, FbEvaluateDialog::class.java.name) }
        }
    }
}
