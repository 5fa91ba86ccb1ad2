// Stand-in (stubs/pending) while the project's FbMultiplePreActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.imchat.chatpicview

class FbMultiplePreActivity : pending.PendingActivity()
