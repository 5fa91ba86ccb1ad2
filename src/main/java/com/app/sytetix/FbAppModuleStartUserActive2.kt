/*
 * Error handler for the activity stream that ignores every error it receives.
 */
package com.app.sytetix

internal object FbAppModuleStartUserActive2 : (Throwable?) -> kotlin.Unit {
    override fun invoke(e: Throwable?) {
    }
}
