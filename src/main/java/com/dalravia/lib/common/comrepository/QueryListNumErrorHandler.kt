/*
 * Discards every failure without logging it or notifying anything.
 */
package com.dalravia.lib.common.comrepository

object QueryListNumErrorHandler : (Throwable) ->Unit {
    override fun invoke(t: Throwable) = Unit
}
