/*
 * Gson-mapped serializable upload target: the URL to upload to, the CDN URL for the uploaded file
 * and the file name.
 */
package com.dalravia.lib.common.comentity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UploadDataBean : Serializable {
    // 上传图片url
    @SerializedName("upload_url")
    var uploadUrl: String = ""
    // 上传成功后可访问的 cdn url
    @SerializedName("cdn_url")
    var cdnUrl: String = ""
    // 文件名
    @SerializedName("file_name")
    var fileName: String = ""
}
