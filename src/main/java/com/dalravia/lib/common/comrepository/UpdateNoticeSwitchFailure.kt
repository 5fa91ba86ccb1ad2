/*
 * Error handler for the notice-switch update; every throwable is ignored.
 */
package com.dalravia.lib.common.comrepository

internal object UpdateNoticeSwitchFailure : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }

}
