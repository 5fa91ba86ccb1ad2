package com.dalravia.base.core.base

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * Holds an activity's content (SwipeBackAppCompatActivity.setContentView) and lets the user drag it
 * to the right from the left edge; released past a third of the width (or flung right) the content
 * slides out and the activity finishes, otherwise it slides back.
 */
class SwipeBackLayout(context: Context) : FrameLayout(context) {

    /** Told how far the content has been dragged, as a fraction of the width (0 = in place, 1 = out). */
    interface SwipeBackListener {
        fun onSwipeBackProgress(fraction: Float) {}
    }

    private var listener: SwipeBackListener? = null
    private var finishing = false

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = false

        override fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {
            if (childCount > 0) dragHelper.captureChildView(getChildAt(0), pointerId)
        }

        override fun getViewHorizontalDragRange(child: View): Int = width

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int = left.coerceIn(0, width)

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            val fraction = if (width > 0) left.toFloat() / width else 0f
            listener?.onSwipeBackProgress(fraction)
            if (fraction >= 1f && !finishing) {
                finishing = true
                (context as? Activity)?.let {
                    it.finish()
                    it.overridePendingTransition(0, 0)
                }
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val out = xvel > 0 || releasedChild.left > width / 3
            dragHelper.settleCapturedViewAt(if (out) width else 0, 0)
            invalidate()
        }
    }).apply { setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT) }

    fun setOnSwipeBackListener(listener: SwipeBackListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) invalidate()
    }
}
