/*
 * No-op listener for a location state entity; the value is discarded.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.comentity.LocationsStateEntity

internal object UpdateLocationSwitchIgnore : (LocationsStateEntity) -> Unit {
    override fun invoke(it: LocationsStateEntity) {

    }

}
