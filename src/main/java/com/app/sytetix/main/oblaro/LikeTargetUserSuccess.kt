/*
 * Ignores the like request's string result, so success needs no handling here.
 */
package com.app.sytetix.main.oblaro

object LikeTargetUserSuccess : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
