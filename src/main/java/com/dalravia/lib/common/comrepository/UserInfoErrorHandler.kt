/*
 * Ignores every user info failure; nothing is logged or shown.
 */
package com.dalravia.lib.common.comrepository

class UserInfoErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = Unit
}
