// Stand-in (stubs/pending) while the project's FbUpdateAlertDialog is not in the build; see pending/Pending.kt.
package com.app.sytetix.widgets.fbdialog

class FbUpdateAlertDialog : pending.PendingDialog()
