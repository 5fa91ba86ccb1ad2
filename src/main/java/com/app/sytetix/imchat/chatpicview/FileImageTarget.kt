/*
 * Shows a downloaded image file in the large-image page once loading succeeds, and shows the
 * failed state otherwise. Success hides the failure icon and text and hands the file's URI to the
 * image view, which is made visible only when mUrlFile is null or empty.
 */
package com.app.sytetix.imchat.chatpicview

import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalravia.lib.common.utils.exts.show
import java.io.File

/**
 * 图片文件加载完成后显示到大图页面
 */
class FileImageTarget(
    val mUrlFile: String?,
    val activity: FbImageActivity
) : CustomTarget<File>() {
    /**
     * Receives the cached file and passes it as a file URI with no bitmap, so the view reads the
     * image from disk.
     */
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        if (mUrlFile.isNullOrEmpty()) {
            activity.binding.imImageView.show(true)
        }
        activity.binding.imFailImage.show(false)
        activity.binding.imImageText.show(false)
        activity.binding.imImageView.setBitmapAndFileUri(
            null, Uri.fromFile(resource)
        )
    }

    /**
     * Defers to the activity's shared failure handler so every failure looks the same.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A failed load shows the failed-load state.
        FbImageActivity.showLoadFailed(activity)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
