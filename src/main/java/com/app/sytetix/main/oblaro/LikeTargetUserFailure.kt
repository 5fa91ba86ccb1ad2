/*
 * Ignores any error from the like request, so a failed like has no effect.
 */
package com.app.sytetix.main.oblaro

object LikeTargetUserFailure : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }

}
