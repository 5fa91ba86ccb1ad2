/*
 * Wraps one mutable FbUpdateEntity; data class equality compares only this field.
 */
package com.dalravia.lib.common.appevents

import com.dalravia.lib.common.comentity.FbUpdateEntity

data class FbUIEventAppUpdate(
    var appUpdateEntity: FbUpdateEntity,
)
