// Stand-in (stubs/pending) while the project's UserPrivacyListActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.privacy

class UserPrivacyListActivity : pending.PendingActivity()
