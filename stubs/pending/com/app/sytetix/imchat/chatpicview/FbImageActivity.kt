// Stand-in (stubs/pending) while the project's FbImageActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.imchat.chatpicview

class FbImageActivity : pending.PendingActivity()
