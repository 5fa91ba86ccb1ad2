/*
 * Ignores every throwable it receives, so a failure has no effect here.
 */
package com.dalravia.lib.common.comrepository

class MatchReadErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = Unit
}
