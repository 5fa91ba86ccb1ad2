// Stand-in (stubs/pending) while the project's FbSendFlashDialog is not in the build; see pending/Pending.kt.
package com.app.sytetix.widgets.fbdialog

import com.dalravia.lib.common.comentity.UserEntity

class FbSendFlashDialog(val user: UserEntity) : pending.PendingDialog() {
    fun sendFlashMessage(content: String) {}
}
