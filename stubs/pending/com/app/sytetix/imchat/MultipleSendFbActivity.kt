// Stand-in (stubs/pending) while the project's MultipleSendFbActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.imchat

class MultipleSendFbActivity : pending.PendingActivity()
