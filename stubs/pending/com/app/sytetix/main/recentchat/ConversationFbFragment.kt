// Stand-in (stubs/pending) while the project's ConversationFbFragment is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.recentchat

class ConversationFbFragment : pending.PendingFragment()
