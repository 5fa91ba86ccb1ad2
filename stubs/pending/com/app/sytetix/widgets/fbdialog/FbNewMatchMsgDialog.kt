// Stand-in (stubs/pending) while the project's FbNewMatchMsgDialog is not in the build (its binding and
// pay config are missing); see pending/Pending.kt. The launcher opens nothing.
package com.app.sytetix.widgets.fbdialog

import com.dalravia.lib.common.comentity.SysPushFbEntity

class FbNewMatchMsgDialog {
    object MatchDialogLauncher {
        @JvmStatic
        fun showDialog(sysPushEntity: SysPushFbEntity) {}
    }
}
