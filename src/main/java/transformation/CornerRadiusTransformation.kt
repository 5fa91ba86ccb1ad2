package transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

/**
 * Glide transformation that rounds the image's corners (radius in px), drawn inset by margin px.
 * Subclasses extend transform(context, pool, bitmap, width, height) and get a mutable bitmap back.
 */
open class CornerRadiusTransformation @JvmOverloads constructor(
    private val radius: Int = 0,
    private val margin: Int = 0
) : Transformation<Bitmap> {

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val pool = Glide.get(context).bitmapPool
        val toTransform = resource.get()
        val transformed = transform(context.applicationContext, pool, toTransform, outWidth, outHeight)
        return if (transformed == toTransform) resource else BitmapResource.obtain(transformed, pool)!!
    }

    open fun transform(context: Context, pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        Canvas(bitmap).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("${javaClass.name}($radius,$margin)".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is CornerRadiusTransformation && other.javaClass == javaClass && other.radius == radius && other.margin == margin

    override fun hashCode(): Int = javaClass.name.hashCode() + radius * 1000 + margin * 10
}
