// Stand-in (stubs/pending) while the project's FbSettingActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.me

class FbSettingActivity : pending.PendingActivity()
