/*
 * Immutable upload outcome pairing a play URL with a sequence number.
 */
package com.dalravia.lib.common.comentity

data class UploadResult(
    val playUrl: String,
    val sequence: Int
)
