// Stand-in (stubs/pending) while the project's WebDialog is not in the build; see pending/Pending.kt.
package com.dalravia.lib.common.webcore

class WebDialog : pending.PendingDialog() {
    companion object
}
