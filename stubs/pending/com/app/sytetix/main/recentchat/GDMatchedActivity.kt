// Stand-in (stubs/pending) while the project's GDMatchedActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.recentchat

class GDMatchedActivity : pending.PendingActivity()
