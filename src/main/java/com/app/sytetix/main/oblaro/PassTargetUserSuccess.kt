/*
 * Ignores the pass request's string result, so nothing happens on success.
 */
package com.app.sytetix.main.oblaro

object PassTargetUserSuccess : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
