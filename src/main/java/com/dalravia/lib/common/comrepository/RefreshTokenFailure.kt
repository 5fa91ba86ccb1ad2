/*
 * Error handler for token refresh; any throwable is dropped without effect.
 */
package com.dalravia.lib.common.comrepository

internal object RefreshTokenFailure : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }

}
