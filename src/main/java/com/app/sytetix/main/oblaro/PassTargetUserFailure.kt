/*
 * Ignores any error from the pass request; nothing is reported.
 */
package com.app.sytetix.main.oblaro

object PassTargetUserFailure : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
