// Stand-in (stubs/pending) while the project's PrivacyFirstDialog is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.privacy

class PrivacyFirstDialog(val status: Int, val from: Int, val event_from: Int, val type: Int, val extra: String) : pending.PendingDialog()
