// Stand-in (stubs/pending) while the project's PayFbDialog is not in the build; see pending/Pending.kt.
package com.app.sytetix.appshoppay

class PayFbDialog(val type: Int, val desc: String, val from: Int, val event_from: Int, val extra: String) : pending.PendingDialog()
