/*
 * A Glide transformation that copies the image onto a pooled bitmap of the same size and strokes a
 * rounded rectangle along its edges. The output keeps the input size whatever outWidth and
 * outHeight are. Width and radius are converted with toPx when drawn, while equals, hashCode and
 * the cache key use the raw values.
 */
package com.dalravia.lib.common.utils.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.dalravia.lib.common.utils.exts.toPx

import java.security.MessageDigest

class BorderTransformation(
    private val borderWidth: Float,
    private val borderColor: Int,
    private val cornerRadius: Float
) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // Sized from the source image, not from outWidth and outHeight.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        canvas.drawBitmap(toTransform, 0f, 0f, null)

        val paint = Paint().apply {
            isAntiAlias = true
        }
        // A stroke is centered on the rectangle's edge, so half of its width falls outside the
        // bitmap. For example, a converted width of 8 leaves 4 pixels visible.
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // 绘制边框
        paint.color = borderColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth.toPx
        canvas.drawRoundRect(rect, cornerRadius.toPx, cornerRadius.toPx, paint)

        return bitmap
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderTransformation) return false

        return borderWidth == other.borderWidth &&
                borderColor == other.borderColor &&
                cornerRadius == other.cornerRadius
    }

    override fun hashCode(): Int {
        var result = borderWidth.hashCode()
        result = 31 * result + borderColor
        result = 31 * result + cornerRadius.hashCode()
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is built from the raw width, color and radius values, so two instances that are
        // equal by equals produce the same key.
        messageDigest.update("roundedBorder:$borderWidth:$borderColor:$cornerRadius".toByteArray())
    }
}
