/*
 * Swallows any Throwable from the payment event trace call without reporting it.
 */
package com.app.sytetix.appapi

internal object FbAppRepositoryPayEventTrace2 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {}
}
