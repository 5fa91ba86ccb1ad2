// Stand-in (stubs/pending) while the project's PageEditFbActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.me

class PageEditFbActivity : pending.PendingActivity()
