/*
 * Launches the uCrop screen on an image and has it write the cropped result to a fresh JPEG in the
 * app's "picture" files directory. startCropActivity builds a CropConfig, calls buildUri for the
 * destination and turns the config into UCrop options before starting the activity. buildUri also
 * stores the destination in the shared cropUri, so a caller reads the result from cropUri once the
 * crop activity returns. Each launch replaces that value.
 */
package com.dalravia.lib.common.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.res.ImageLoader.DrawableResources
import app.resources2.AppResources.Drawables
import com.dalravia.lib.common.AppFbContext
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.io.IOException

object FcUCropUtil {


    /**
     * Null until the first launch. After that it holds the destination of the most recent launch
     * only, because buildUri overwrites it each time.
     */
    var cropUri: Uri? = null

    /**
     * Holds the crop screen settings. startCropActivity makes a new instance per launch and
     * changes only the aspect ratio, so the other values act as fixed defaults.
     */
    class CropConfig {
        var aspectRatioX = 1
        var aspectRatioY = 1
        var maxWidth = 1080
        var maxHeight = 1920
        var cancelRes = Drawables.ic_com_back_white
        var cropRes = DrawableResources.ic_fbls_crop_send
        var quality = 80
        var isOval = false
        var hideBottomControls = true
        var showGridLine = false
        var showOutLine = true

        var toolbarColor = Color.BLACK
        var statusBarColor = Color.BLACK
        /**
         * As an ARGB Int, -1 is 0xFFFFFFFF, which is opaque white.
         */
        var statusBarWidgetColor = -1

        var tag = 0

        fun setAspectRation(aspectRatioX: Int, aspectRatioY: Int) {
            this.aspectRatioX = aspectRatioX
            this.aspectRatioY = aspectRatioY
        }

        fun setMaxSize(maxWidth: Int, maxHeight: Int) {
            this.maxWidth = maxWidth
            this.maxHeight = maxHeight
        }
    }

    /**
     * Names the file from the current millis, so a time of 1234 gives crop_image-1234.jpg. It
     * deletes any existing file of that name and creates an empty one. An IOException is only
     * printed, and the URI is still stored and returned.
     */
    private fun buildUri(): Uri {
        val dir = DirectoryUtils.getFilesDirectory(AppFbContext.context, "picture", false);
        val fileName = String.format("crop_image-%d.jpg", System.currentTimeMillis())
        val destinationFile = File(dir, fileName)
        try {
            if (destinationFile.exists()) {
                destinationFile.delete()
            }
            destinationFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val destination = Uri.fromFile(destinationFile);
        cropUri = destination
        return destination
    }

    /**
     * 启动裁剪页面，裁剪结果写入 [cropUri]
     */
    fun startCropActivity(
        context: Activity,
        sourceUri: Uri,
        isOnlyRotate: Boolean = false,
    ) {
        val config = CropConfig()

        val destination = buildUri()

        // Replaces the 1:1 default, so every crop from this method is locked to 3:4.
        config.setAspectRation(3, 4)

        var uCrop = UCrop
            .of(sourceUri, destination)
            .withAspectRatio(
                config.aspectRatioX.toFloat(),
                config.aspectRatioY.toFloat()
            )
        // The default limits cap the output at 1080 by 1920 pixels.
        uCrop = uCrop.withMaxResultSize(config.maxWidth, config.maxHeight)

        var options = UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        // The three values apply to uCrop's scale, rotate and aspect-ratio tabs. Only the first
        // tab allows a gesture, and that gesture is scaling.
        options.setAllowedGestures(
            UCropActivity.SCALE,
            UCropActivity.NONE,
            UCropActivity.NONE
        ) // 设置手势
        options.setCompressionQuality(config.quality)
        options.setCircleDimmedLayer(config.isOval)
        options.setShowCropGrid(config.showGridLine)
        options.setHideBottomControls(config.hideBottomControls)
        options.setShowCropFrame(config.showOutLine)
        options.setToolbarTitle("")
        options.setToolbarColor(config.toolbarColor);
        options.setStatusBarColor(config.statusBarColor)
        // The rotate-only mode swaps in the config's crop and cancel icons and makes the widget
        // tint transparent so the icons are not recoloured. The other branch tints the widgets
        // white.
        if (isOnlyRotate) {
            options.setToolbarCropDrawable(config.cropRes)
            options.setToolbarCancelDrawable(config.cancelRes)
            options.setToolbarWidgetColor(Color.TRANSPARENT)
            uCrop = uCrop.withOptions(options)
            uCrop.start(context)
        } else {
            options.setToolbarWidgetColor(config.statusBarWidgetColor)
            uCrop = uCrop.withOptions(options)
            uCrop.start(context)
        }
    }
}
