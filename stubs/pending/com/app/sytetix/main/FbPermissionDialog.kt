// Stand-in (stubs/pending) while the project's FbPermissionDialog is not in the build; see pending/Pending.kt.
package com.app.sytetix.main

import androidx.fragment.app.FragmentActivity
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.PermissionIntent

class FbPermissionDialog : pending.PendingDialog() {
    object DialogLauncher {
        fun show(entity: PermissionIntent) {
            (AppFbContext.currentActivity as? FragmentActivity)?.let { FbPermissionDialog().show(it.supportFragmentManager, FbPermissionDialog::class.java.name) }
        }
    }
}
