package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.comentity.UploadDataBean
import com.dalravia.lib.common.comentity.UploadResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import io.reactivex.SingleSource as ZgUTFpzMHKowcCxpCiCbKqkJZGNOXFc_2
import java.io.File

/**
 * Usable as a plain function from upload data to a result stream; sequence is passed into each
 * result unchanged.
 */
class UploadFileCall(
    private val file: File,
    private val sequence: Int,
) : (UploadDataBean) -> ZgUTFpzMHKowcCxpCiCbKqkJZGNOXFc_2<out UploadResult> {

    override fun invoke(uploadData: UploadDataBean): ZgUTFpzMHKowcCxpCiCbKqkJZGNOXFc_2<out UploadResult> {
        val uploadUrl = uploadData.uploadUrl
        val mediaType = "".toMediaTypeOrNull()
        val fileBody: RequestBody = file.asRequestBody(mediaType)

        // The response body is discarded: on success the result carries the cdnUrl from the input,
        // not from the server.
        return CommonRepository.comApi.uploadFile(uploadUrl, fileBody)
            .map { UploadResult(uploadData.cdnUrl, sequence) }
    }
}
