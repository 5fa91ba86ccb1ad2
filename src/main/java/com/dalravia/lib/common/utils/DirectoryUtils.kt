package com.dalravia.lib.common.utils

import java.util.UUID

/** File and directory names for saved and uploaded files. */
object DirectoryUtils {

    /** A new unique file name with the given extension (e.g. ".png"). */
    @JvmStatic
    fun getRandomFileName(extension: String): String = UUID.randomUUID().toString().replace("-", "") + extension
}
