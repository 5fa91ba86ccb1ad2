// Stand-in (stubs/pending) while the project's EmailFbLoginActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.logininfo

class EmailFbLoginActivity : pending.PendingActivity()
