/*
 * Error handler for the location-switch update that ignores every throwable.
 */
package com.dalravia.lib.common.comrepository

internal object UpdateLocationSwitchFailure : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }

}
