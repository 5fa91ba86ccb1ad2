/*
 * Paints the text with a two-color linear gradient instead of a flat color. The colors and
 * direction are read once from XML attributes when the view is built. The shader is rebuilt on the
 * text paint each time the view gets a new nonzero width, so its end points follow the current
 * size. Until then the text uses the plain paint color.
 */
package com.dalravia.lib.common.views.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dalravia.lib.common.R

class FbGradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var paint: TextPaint = getPaint()
    private var matrix: Matrix = Matrix()
    private var startColor = 0xFF333333.toInt()
    private var endColor = 0xFF333333.toInt()
    private var direction: GradientDirection = GradientDirection.LEFT_TO_RIGHT

    enum class GradientDirection {
        LEFT_TO_RIGHT,    // 从左到右
        TOP_TO_BOTTOM,    // 从上到下
        DIAGONAL          // 对角线
    }

    /**
     * Without attributes the defaults stay: both colors are equal, so no gradient shows, and the
     * direction is left to right.
     */
    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.GradientTextView)
            startColor = typedArray.getColor(R.styleable.GradientTextView_startColor, startColor)
            endColor = typedArray.getColor(R.styleable.GradientTextView_endColor, endColor)
            val directionInt = typedArray.getInt(R.styleable.GradientTextView_gradientDirection, 0)
            // The int maps to a direction: 1 is top to bottom, 2 is diagonal, and 0 or any other
            // value falls back to left to right.
            direction = when (directionInt) {
                1 -> GradientDirection.TOP_TO_BOTTOM
                2 -> GradientDirection.DIAGONAL
                else -> GradientDirection.LEFT_TO_RIGHT
            }
            typedArray.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

            if (w > 0) {
                val x0 = 0f
                val y0 = 0f
                val colors = intArrayOf(startColor, endColor) // 渐变色列表
                // 位置数组的长度必须与颜色数组一致
                val positions: FloatArray = when (direction) {
                    GradientDirection.LEFT_TO_RIGHT -> floatArrayOf(0f, 1f)
                    GradientDirection.TOP_TO_BOTTOM -> floatArrayOf(0f, 1f)
                    GradientDirection.DIAGONAL -> floatArrayOf(0f, 1f)
                }
                // The gradient always starts at the top-left corner and the end point picks the
                // axis. For example, DIAGONAL on a 200×50 view runs from (0,0) to (200,50), while
                // TOP_TO_BOTTOM runs from (0,0) to (0,50).
                val x1: Float = when (direction) {
                    GradientDirection.LEFT_TO_RIGHT, GradientDirection.DIAGONAL -> w.toFloat()
                    GradientDirection.TOP_TO_BOTTOM -> 0f
                }
                val y1: Float = when (direction) {
                    GradientDirection.LEFT_TO_RIGHT -> 0f
                    GradientDirection.TOP_TO_BOTTOM, GradientDirection.DIAGONAL -> h.toFloat()
                }

                // 创建 LinearGradient
                val linearGradient = LinearGradient(
                    x0, y0, x1, y1,
                    colors, positions,
                    Shader.TileMode.CLAMP
                )

                // 设置 Paint 的 Shader
                paint.shader = linearGradient
                matrix = Matrix()

                // A redraw is requested so the new shader shows at once, since changing the paint
                // alone does not trigger one.
                invalidate()
            }
    }
}
