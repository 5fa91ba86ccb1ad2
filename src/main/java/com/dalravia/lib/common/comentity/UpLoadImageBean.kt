/*
 * Describes one image upload: a type string with face, cover and sticker constants, a file path, a
 * media type and crop, camera and ratio options.
 */
package com.dalravia.lib.common.comentity

/**
 * type 上传图片类型  face 个人头像框架上穿
 * data 自定义
 */

class UpLoadImageBean(
    type: String,
    var filePath: String? = "",
    var mediaType: Int = 0
) {
    companion object {
        const val UPLOAD_FACE = "face"

        const val UPLOAD_COVER = "cover"

        const val UPLOAD_STICKER = "sticker"
    }

    /**
     * The constructor's type is stored in a nullable property, so it can later be set to null.
     */
    var type: String? = type

    var isNotCrop: Boolean = false

    var data: Any? = null

    var hintCamera: Boolean = false

    //额外的tag 附加数据
    var tag: Int = 0

    var imgRatio = 0f
}
