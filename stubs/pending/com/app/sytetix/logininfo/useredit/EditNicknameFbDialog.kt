// Stand-in (stubs/pending) while the project's EditNicknameFbDialog is not in the build; see pending/Pending.kt.
package com.app.sytetix.logininfo.useredit

class EditNicknameFbDialog(private val completeBlock: () -> Unit = {}) : pending.PendingDialog()
