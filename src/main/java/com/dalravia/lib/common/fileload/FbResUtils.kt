/*
 * Extension helpers that check a resource entry's fields and name its local file.
 */
package com.dalravia.lib.common.fileload

import com.dalravia.lib.common.fileload.down.FbResEntity

fun FbResEntity.isValid(): Boolean {
    return id > 0 && !url.isNullOrEmpty() && version != 0 && !crc.isNullOrEmpty()
}

fun FbResEntity.getLocalFileName(): String {
    // For id 12 and version 3 the name is 12_3.
    return "${id}_$version"
}
