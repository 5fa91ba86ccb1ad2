// Stand-in (stubs/pending) while the project's CommonReportDialog is not in the build; see pending/Pending.kt.
package com.dalravia.lib.common.views.comdialog

class CommonReportDialog(val toUserId: String, val from: Int) : pending.PendingDialog()
