package com.app.sytetix.appapi

/**
 * Takes any Throwable and does not log or rethrow it.
 */
internal object FetchAppUpgradeErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Upgrade check failures are ignored
    }
}
