// Stand-in (stubs/pending) while the project's GdFlashChatedActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.recentchat

class GdFlashChatedActivity : pending.PendingActivity()
