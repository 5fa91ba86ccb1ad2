package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.comentity.UploadDataBean
import com.dalravia.lib.common.comentity.UploadResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import io.reactivex.SingleSource as ZgUTFpzMHKowcCxpCiCbKqkJZGNOXFc_2
import java.io.File

/**
 * The flatMap step from upload data to a result stream; sequence is passed into each
 * result unchanged.
 */
class UploadFileCall(
    private val file: File,
    private val sequence: Int,
) : io.reactivex.functions.Function<UploadDataBean?, ZgUTFpzMHKowcCxpCiCbKqkJZGNOXFc_2<UploadResult>> {

    override fun apply(uploadData: UploadDataBean?): ZgUTFpzMHKowcCxpCiCbKqkJZGNOXFc_2<UploadResult> {
        // The map step before it yields null only when no bean can be built; Rx never passes null here.
        uploadData!!
        val uploadUrl = uploadData.uploadUrl
        val mediaType = "".toMediaTypeOrNull()
        val fileBody: RequestBody = file.asRequestBody(mediaType)

        // The response body is discarded: on success the result carries the cdnUrl from the input,
        // not from the server.
        return CommonRepository.comApi.uploadFile(uploadUrl, fileBody)
            .map { UploadResult(uploadData.cdnUrl, sequence) }
    }
}
