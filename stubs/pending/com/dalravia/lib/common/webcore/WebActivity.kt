// Stand-in (stubs/pending) while the project's WebActivity is not in the build; see pending/Pending.kt.
package com.dalravia.lib.common.webcore

class WebActivity : pending.PendingActivity()
