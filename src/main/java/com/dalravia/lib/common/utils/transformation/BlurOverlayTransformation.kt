/*
 * A Glide transformation that runs the inherited blur first. It then paints a vertical linear
 * gradient into a separate bitmap the size of the blurred result and composites it with SRC_ATOP.
 * The blurred bitmap is changed in place and returned. Both gradient colors go into the disk cache
 * key, equals and hashCode, so instances that differ only in color are cached and compared as
 * different.
 */
package com.dalravia.lib.common.utils.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import java.nio.ByteBuffer
import java.security.MessageDigest

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Darkens the blurred image with a vertical gradient: transparent at the top to about 70%
 * black (alpha 0xB3) at the bottom by default.
 */
class BlurOverlayTransformation : BlurTransformation {
    private val startColor: Int
    private val endColor: Int

    /**
     * Keeps the parent's default blur settings and uses the default colors.
     */
    constructor() : super() {
        this.startColor = Color.TRANSPARENT
        this.endColor = Color.parseColor("#B3000000")
    }

    /**
     * Only the blur radius is passed to the parent, so blur settings other than the radius stay at
     * the parent's defaults.
     */
    constructor(borderRadius: Int, startColor: Int = Color.TRANSPARENT, endColor: Int = Color.parseColor("#B3000000")) : super(
        borderRadius
    ) {
        this.startColor = startColor
        this.endColor = endColor
    }

    constructor(
        borderRadius: Int,
        margin: Int,
        startColor: Int = Color.TRANSPARENT,
        endColor: Int = Color.parseColor("#B3000000")
    ) : super(
        borderRadius,
        margin
    ) {
        this.startColor = startColor
        this.endColor = endColor
    }

    override fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Blurring runs first, so the gradient below is laid over the blurred image.
        val bitmap = super.transform(context, pool, toTransform, outWidth, outHeight)

        // This scratch bitmap is created directly instead of being taken from the pool, and it is
        // the same size as the blurred result.
        val gradientBitmap = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        )

        // The gradient runs from y = 0 to the full height, so startColor is at the top row and
        // endColor is at the bottom row. CLAMP holds the end colors outside that range.
        val linearGradient = LinearGradient(
            0f,
            0f,
            0f,
            gradientBitmap.height.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )

        val gradientCanvas = Canvas(gradientBitmap)
        val gradientPaint = Paint().apply {
            shader = linearGradient
        }
        gradientCanvas.drawRect(
            0f,
            0f,
            gradientBitmap.width.toFloat(),
            gradientBitmap.height.toFloat(),
            gradientPaint
        )

        // 合并底图和渐变
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            // SRC_ATOP draws the gradient only where the base bitmap is opaque.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        }
        canvas.drawBitmap(gradientBitmap, 0f, 0f, paint)

        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        super.updateDiskCacheKey(messageDigest)
        // Adds an identifier to the parent key so this key differs from a plain blur with the same
        // parameters.
        messageDigest.update("BlurOverlayTransformation.1".toByteArray(Key.CHARSET))
        // Eight bytes, one 4-byte int per color, so any change in color changes the key.
        messageDigest.update(ByteBuffer.allocate(8).putInt(startColor).putInt(endColor).array())
    }

    override fun equals(other: Any?): Boolean {
        return other is BlurOverlayTransformation && super.equals(other) &&
            other.startColor == startColor && other.endColor == endColor
    }

    override fun hashCode(): Int {
        // Combines the parent hash with both colors using the factor 31. For example, a parent
        // hash of 1 with colors 0 and 0 gives 961.
        return (super.hashCode() * 31 + startColor) * 31 + endColor
    }
}
