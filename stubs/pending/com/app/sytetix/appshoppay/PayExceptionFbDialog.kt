// Stand-in (stubs/pending) while the project's PayExceptionFbDialog is not in the build; see pending/Pending.kt.
package com.app.sytetix.appshoppay

class PayExceptionFbDialog(val exist_user_email: String, val exist_user: com.dalravia.lib.common.comentity.AuthUserEntity?) : pending.PendingDialog()
