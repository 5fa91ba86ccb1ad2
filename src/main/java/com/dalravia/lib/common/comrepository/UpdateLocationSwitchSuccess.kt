/*
 * Passes the location-switch reply's data to the supplied listener; null data skips the listener,
 * and the success flag is not checked.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.comentity.LocationsStateEntity
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

internal class UpdateLocationSwitchSuccess(
    private val onLocationUpdated: (LocationsStateEntity) -> Unit
) : (HttpResult<LocationsStateEntity>) -> Unit {
    override fun invoke(result: HttpResult<LocationsStateEntity>) {
        result.data?.also(onLocationUpdated)
    }
}
