/*
 * Holds a nullable url; the three other fields default to zero or null.
 */
package com.dalravia.lib.common.appevents

import com.dalravia.lib.common.comentity.UpLoadImageBean

data class EventImageUpLoad(
    val url: String?,
    val imgRatio: Float = 0f,
    val uploadBean: UpLoadImageBean? = null,
    val isPrivacyPageUpload: Int = 0,
)
