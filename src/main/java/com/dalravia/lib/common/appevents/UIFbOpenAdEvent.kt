/*
 * Holds one read-only OpenFbADData; equality, hashCode and copy cover only this field.
 */
package com.dalravia.lib.common.appevents

import com.dalravia.lib.common.comentity.OpenFbADData

data class UIFbOpenAdEvent(
    val openADData: OpenFbADData,
)
