// Stand-in (stubs/pending) while the project's FbGenderDialog is not in the build; see pending/Pending.kt.
package com.app.sytetix.logininfo.useredit

class FbGenderDialog(private val completeBlock: () -> Unit = {}) : pending.PendingDialog()
