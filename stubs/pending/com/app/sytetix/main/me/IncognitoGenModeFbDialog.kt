// Stand-in (stubs/pending) while the project's IncognitoGenModeFbDialog is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.me

class IncognitoGenModeFbDialog : pending.PendingDialog()
