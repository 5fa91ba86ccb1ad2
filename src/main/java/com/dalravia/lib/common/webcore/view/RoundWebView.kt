/*
 * Draws a WebView with rounded corners by erasing the content outside a rounded rect after each
 * draw. setRadius fills radiusArray, onLayout caches the view's size, and onDraw builds an
 * inverted rounded-rect path from both and clears it.
 */
package com.dalravia.lib.common.webcore.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.webkit.WebView
import com.dalravia.lib.common.utils.exts.toPx

/**
 * Description:圆角webview
 */
open class RoundWebView : WebView {

    //mask视图的宽高
    var width = 0f
    var height = 0f

    /**
     * Created on first draw without locking; CLEAR mode erases the pixels under the path instead
     * of painting a color.
     */
    val paint: Paint by lazy(mode = LazyThreadSafetyMode.NONE) {
        Paint().apply {
            color = android.graphics.Color.TRANSPARENT
            style = Paint.Style.FILL
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        // Inverse fill makes the path cover everything outside the rounded rect, so only the
        // corner areas get cleared.
        path.fillType = Path.FillType.INVERSE_WINDING
        // Offset by scrollY because the canvas scrolls with the page content; e.g. scrollY 300 and
        // height 800 give a rect from y 300 to 1100, which is the visible area.
        path.addRoundRect(
            RectF(0F, scrollY.toFloat(), width, scrollY + height),
            radiusArray,
            Path.Direction.CW
        )
        canvas.drawPath(path, paint)
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Cached for onDraw; both stay 0 until the first layout.
        width = getWidth().toFloat()
        height = getHeight().toFloat()
    }

    // defStyleAttr is accepted but not passed on
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs)

    /**
     * 圆角角度
     */
    var radiusArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    /**
     * 圆角路径
     */
    var path = Path()

    /**
     * 设置圆角
     * [topLeft]->左上角的圆角
     * [topRight]->右上角的圆角
     * [bottomRight]->右下角的圆角
     * [bottomLeft]->左下角的圆角
     */
    fun setRadius(
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float
    ) {
        // addRoundRect takes x,y radius pairs clockwise from top-left, so each corner gets equal x
        // and y radii after toPx.
        radiusArray[0] = topLeft.toPx.toFloat()
        radiusArray[1] = topLeft.toPx.toFloat()
        radiusArray[2] = topRight.toPx.toFloat()
        radiusArray[3] = topRight.toPx.toFloat()
        radiusArray[4] = bottomRight.toPx.toFloat()
        radiusArray[5] = bottomRight.toPx.toFloat()
        radiusArray[6] = bottomLeft.toPx.toFloat()
        radiusArray[7] = bottomLeft.toPx.toFloat()
    }
}
