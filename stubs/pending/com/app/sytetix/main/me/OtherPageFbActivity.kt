// Stand-in (stubs/pending) while the project's OtherPageFbActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.me

class OtherPageFbActivity : pending.PendingActivity()
