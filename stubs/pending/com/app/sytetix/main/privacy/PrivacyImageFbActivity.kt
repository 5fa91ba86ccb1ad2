// Stand-in (stubs/pending) while the project's PrivacyImageFbActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.privacy

class PrivacyImageFbActivity : pending.PendingActivity()
