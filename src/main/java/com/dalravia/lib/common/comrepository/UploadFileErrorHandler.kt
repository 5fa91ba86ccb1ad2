/*
 * Takes any Throwable and builds a new upload-failure Throwable with a fixed message.
 */
package com.dalravia.lib.common.comrepository

object UploadFileErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val uploadFileException = Throwable("upload to file failed! ")
    }
}
