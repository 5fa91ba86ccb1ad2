// Stand-in (stubs/pending) while the project's FbVisitorGenActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.me

class FbVisitorGenActivity : pending.PendingActivity()
