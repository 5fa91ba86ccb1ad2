/*
 * Limits how often pending purchases are re-queried: once the shared GooglePayFbProcess is ready,
 * it records the attempt in the shared counters and runs queryPurchases(false) on an IO coroutine.
 */
package com.app.sytetix.appshoppay.googlebilling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FbGoogleBilling {


    @JvmField
    var attemptCount = 0
    @JvmField
    var lastAttemptTime: Long = 0


    @JvmStatic
    fun processPendingPurchases() {
        GooglePayFbProcess.current()
        // Up to three attempts, after that at most one every two minutes
        if (!GooglePayFbProcess.isReady() ||
            3 <= attemptCount && System.currentTimeMillis() - lastAttemptTime <= 120000
        ) {
            return
        }
        // These fields are updated before the query is launched, so calls made while a query is
        // still running already count toward the limit.
        attemptCount++
        lastAttemptTime = System.currentTimeMillis()
        CoroutineScope(Dispatchers.IO).launch {
            val process = GooglePayFbProcess.current()
            process.queryPurchases(false)
        }
    }


}
