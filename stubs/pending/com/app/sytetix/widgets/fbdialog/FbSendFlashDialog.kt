// Stand-in (stubs/pending) while the project's FbSendFlashDialog is not in the build; see pending/Pending.kt.
package com.app.sytetix.widgets.fbdialog

class FbSendFlashDialog(val user: com.dalravia.lib.common.comentity.UserEntity?) : pending.PendingDialog()
