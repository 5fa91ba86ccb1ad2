// Stand-in (stubs/pending) while the project's OnlineSupportFbActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.imchat

class OnlineSupportFbActivity : pending.PendingActivity()
