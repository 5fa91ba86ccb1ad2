/*
 * Mutable record of a type code, a path and a cancel value defaulting to 0.
 */
package com.dalravia.lib.common.comentity

data class AlbumCallback(
    var type: Int,
    var path: String,
    var cancel: Int = 0
)
