package app.res

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.res.ImageLoader.ResultCallback
import app.res.ImageLoader.ResultCallback as ImageLoadCallback
import app.statusbar.ScreenUtils
import com.app.cryptosignal.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.dalravia.lib.common.utils.exts.toPx
import com.dalravia.lib.common.utils.transformation.BlurOverlayTransformation
import jp.wasabeef.glide.transformations.BlurTransformation

// 图片加载工具

/**
 * 构建Glide配置
 * @param radius 圆角半径（像素）
 * @param needBlurRadius 附加变换的半径
 * @param placeholderResId 占位图资源ID
 * @param needBlur 是否需要模糊
 * @param needCrop 是否需要居中裁剪
 * @return 配置好的RequestOptions
 */
fun buildRequestOptions(
    radius: Int,
    needBlurRadius: Int,
    placeholderResId: Int,
    needBlur: Boolean,
    needCrop: Boolean
): RequestOptions {
    val requestOptions = RequestOptions()

    // 设置占位图
    requestOptions.placeholder(placeholderResId)

    // 收集所有转换
    val transformations = mutableListOf<Transformation<Bitmap>>()

    // 先裁剪再模糊
    if (needCrop) transformations.add(
        CenterCrop()
    )

    // 添加模糊
    if (needBlurRadius > 0) {
        // needBlurRadius always adds one blur: darkened by a gradient when needBlur is true, plain
        // otherwise.
        if (needBlur) {
            // 添加模糊
            transformations.add(
                BlurOverlayTransformation(needBlurRadius)
            )
        } else {
            // 添加模糊
            transformations.add(
                BlurTransformation(needBlurRadius)
            )
        }
    }

    // 添加圆角
    if (radius > 0) {
        // MultiTransformation applies its list in order, so RoundedCorners comes last, after the
        // crop and the blur step.
        transformations.add(
            RoundedCorners(radius)
        )
    }

    // 如果有转换，应用它们
    if (transformations.isNotEmpty()) {
        // All steps go into one transform call, which is applied only when the list is not empty.
        requestOptions.transform(MultiTransformation(*transformations.toTypedArray()))
    }
    return requestOptions
}


/**
 * 加载圆形图片
 */
fun ImageView.loadCircleImage(
    context: android.content.Context,
    url: String?,
    blur: Int = 0,
) {
    var options = RequestOptions().transform(CircleCrop())
    // A positive blur builds new options rather than extending the plain CircleCrop ones, giving
    // CircleCrop followed by BlurTransformation.
    if (blur > 0) options =
        RequestOptions().transform(
            CircleCrop(),
            BlurTransformation(blur)
        )
    val placeholderResId = R.drawable.bg_fbls_square_gray_s
    // A null or empty url loads the placeholder resource itself, so the placeholder, the error
    // image and the loaded image are the same drawable.
    Glide.with(context)
        .load(if (url.isNullOrEmpty()) placeholderResId else url)
        .placeholder(placeholderResId)
        .error(placeholderResId)
        .apply(options)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun radiusForScreen(context: android.content.Context): Int {
    val screenWidth = ScreenUtils.getScreenWidth(context)
    // Only widths strictly above a threshold move up a step: 1440 gives 25, 1080 gives 20, and 720
    // gives 15.
    val normalRadius = if (screenWidth > 1080) {
        25
    } else if (screenWidth > 720) {
        20
    } else 15
    return normalRadius
}


/**
 * 扩展函数 - 加载图片到ImageView
 * @param context 上下文
 * @param url 图片URL或资源
 * @param radius 圆角半径（像素）
 * @param blurRadius 模糊半径
 * @param needBlur 是否需要模糊
 * @param result 结果回调
 * @param needCrop 是否需要居中裁剪
 * @param placeholder 占位图资源ID
 */
fun ImageView.loadImage(
    context: Context,
    url: Comparable<*>?,
    radius: Int = 10.toPx,
    blurRadius: Int = 0,
    needBlur: Boolean = true,
    result: ImageLoadCallback? = null,
    needCrop: Boolean = true,
    placeholder: Int = R.drawable.bg_fbls_square_gray_r
) {
    // 创建淡入淡出效果
    val factory = DrawableCrossFadeFactory.Builder()
        .setCrossFadeEnabled(true)
        .build()

    // Both branches build the same request. A callback only changes the target from this view to
    // an ImageLoadTarget wrapping it.
    if (result != null) {
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(
                buildRequestOptions(
                    radius,
                    blurRadius,
                    placeholder,
                    needBlur = needBlur,
                    needCrop = needCrop
                )
            )
            .error(placeholder)
            .transition(DrawableTransitionOptions.with(factory))
            .into(ImageLoadTarget(this, result, url))
    } else
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(
                buildRequestOptions(
                    radius,
                    blurRadius,
                    placeholder,
                    needBlur = needBlur,
                    needCrop = needCrop
                )
            )
            .error(placeholder)
            .transition(DrawableTransitionOptions.with(factory))
            .into(this)
}

/**
 * 加载视频首帧图片
 * @param context 上下文
 * @param url 视频URL
 * @param radius 圆角半径（像素）
 * @param blurRadius 模糊半径
 * @param result 结果回调
 * @param placeholder 占位图资源ID
 */
fun ImageView.loadFrame(
    context: Context,
    url: String?,
    radius: Int,
    blurRadius: Int,
    result: ResultCallback?,
    placeholder: Int
) {
    // frame(0) asks for the frame at time 0, given in microseconds.
    val option = RequestOptions()
        .frame(0) // 设置视频首帧
        .centerCrop()
    val frameTransforms = mutableListOf<Transformation<Bitmap>>(CenterCrop())
    if (radius > 0) {
        frameTransforms.add(RoundedCorners(radius))
    }
    if (blurRadius > 0) {
        frameTransforms.add(BlurTransformation(blurRadius))
    }
    option.transform(MultiTransformation(*frameTransforms.toTypedArray()))
    Glide.with(context)
        .load(url)
        .apply(option)
        .placeholder(placeholder)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(ImageLoadTarget(this, result, url))
}
