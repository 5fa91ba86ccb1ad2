// Stand-in (stubs/pending) while the project's FbMediaPreActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.privacy

class FbMediaPreActivity : pending.PendingActivity()
