// Stand-in (stubs/pending) while the project's FbNicknameActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.logininfo.usersetting

class FbNicknameActivity : pending.PendingActivity()
