// Stand-in (stubs/pending) while the project's FbEditSignDialog is not in the build; see pending/Pending.kt.
package com.app.sytetix.logininfo.useredit

class FbEditSignDialog(private val completeBlock: () -> Unit = {}) : pending.PendingDialog()
