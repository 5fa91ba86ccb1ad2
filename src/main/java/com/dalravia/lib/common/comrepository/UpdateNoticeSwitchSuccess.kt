/*
 * Success handler for the notice-switch update that discards the reply, including its success flag
 * and data.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.comentity.LocationsStateEntity
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

internal object UpdateNoticeSwitchSuccess : (HttpResult<LocationsStateEntity>) -> Unit {
    override fun invoke(result: HttpResult<LocationsStateEntity>) {
    }

}
