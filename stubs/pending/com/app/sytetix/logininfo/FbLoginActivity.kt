// Stand-in (stubs/pending) while the project's FbLoginActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.logininfo

class FbLoginActivity : pending.PendingActivity()
