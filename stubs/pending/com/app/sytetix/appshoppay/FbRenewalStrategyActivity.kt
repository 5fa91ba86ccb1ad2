// Stand-in (stubs/pending) while the project's FbRenewalStrategyActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.appshoppay

class FbRenewalStrategyActivity : pending.PendingActivity() {
    object ShowSoonHelper {
        fun shouldShowSoon(): Boolean = false
    }
}
