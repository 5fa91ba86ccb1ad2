package com.dalravia.lib.common.views.widget.ripple

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The searching ripple of the discover page: rings grow from the centre and fade while rippleRunning.
 * A page that stops it while it is shown sets rippleDeferred, so that it can be resumed later.
 */
class RippleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var rippleRunning = false
    var rippleDeferred = false
    private val startTime = System.currentTimeMillis()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF4F7B") }

    /** Starts the ripple while the fragment's view is shown. */
    fun startRipple(fragment: Fragment) {
        if (fragment.view == null) return
        rippleRunning = true
        rippleDeferred = false
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!rippleRunning) return
        val maxRadius = minOf(width, height) / 2f
        val phase = (System.currentTimeMillis() - startTime) % 2000L / 2000f
        // three rings a third of a period apart
        for (i in 0 until 3) {
            val p = (phase + i / 3f) % 1f
            paint.alpha = ((1f - p) * 120).toInt()
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * p, paint)
        }
        postInvalidateOnAnimation()
    }
}
