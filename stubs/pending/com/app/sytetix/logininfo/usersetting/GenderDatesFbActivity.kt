// Stand-in (stubs/pending) while the project's GenderDatesFbActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.logininfo.usersetting

class GenderDatesFbActivity : pending.PendingActivity() {
    val binding: Any? = null
}
