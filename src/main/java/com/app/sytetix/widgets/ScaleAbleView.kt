/*
 * Lets the first child of this frame be pinch-zoomed and dragged above the rest of the current
 * screen. On the first two-finger move, the child is taken out of this view and added to the
 * activity's content frame. Its margins are set to this view's on-screen position. Later
 * two-finger moves set its scale from the ratio of finger spacing and shift it with the pinch
 * midpoint. One-finger moves drag it while the zoom is active. Lifting all fingers starts a 200 ms
 * animator. A plain tap with no second finger runs clickBlock.
 */
package com.app.sytetix.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.sytetix.media.ScaleAnimationUpdater
import com.dalravia.lib.common.AppFbContext
import kotlin.math.pow
import kotlin.math.sqrt

class ScaleAbleView(context: Context, set: AttributeSet?) : FrameLayout(context, set) {

    companion object{
        /**
         * Gives the distance between pointers 0 and 1, truncated to whole pixels, so the event
         * must hold at least two pointers.
         */
        fun distance(event: MotionEvent):Int {
            return sqrt((event.getX(1).toDouble() - event.getX(0)).pow(2) + (event.getY(1).toDouble() - event.getY(0)).pow(2)).toInt()
        }
        private const val DEFAULT_MODE = 0
    }

    var childView: View? = null //子对象
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    private var startDistance = 0
    private var scale = 0f
    private var isScaling = false
    var scaledParams: LayoutParams? = null
    private var dragOrigin: Point? = null
    private val startMargin = Point()

    private var pinchCenter: Point? = null
    private var screenLocation:IntArray? = null

    private var isDown:Boolean = false      // 是否是点击事件
    var clickBlock:(()->Unit)? = null

    init {
        // This may still be null while the view is being constructed, so ACTION_DOWN looks the
        // child up again.
        childView = getChildAt(0)
        setOnTouchListener { v, event ->
            if (childView == null) {
                childCount
            }
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    if (childView == null) {
                        childView = getChildAt(0)
                    }
                    Log.d("ScaleAbleView", "touch, down:$childView")
                    isDown = true
                    dragOrigin = null
                    event.getX()
                    event.getY()
                }
                MotionEvent.ACTION_MOVE -> {
                    Log.d("ScaleAbleView", "touch, move：${event.pointerCount}")
                    // Exactly two pointers are needed; a third finger makes this false, and the
                    // move is ignored unless it falls to the one-finger branch.
                    val scaleAble = event.pointerCount == 2
                    if (scaleAble) {
                        dragOrigin = null
                        if (!isScaling) {
                            val pageRootView = pageRootView
                            if (pageRootView != null) {
                                isScaling = true
                                val location = IntArray(2)
                                screenLocation = location
                                v.getLocationOnScreen(location)
                                // LayoutParams here resolves to FrameLayout.LayoutParams, so the
                                // content frame applies the margins. The size matches this view.
                                val params = LayoutParams(v.getWidth(), v.getHeight())
                                params.leftMargin = screenLocation!![0]
                                params.topMargin = screenLocation!![1]
                                scaledParams = params
                                originalLayoutParams = childView!!.layoutParams
                                if (childView != null) {
                                    val parent = childView!!.parent
                                    if (parent != null) {
                                        (parent as ViewGroup).removeView(childView)
                                    }
                                }
                                // From here the child is laid out by the content frame, while
                                // touches still arrive at this view.
                                pageRootView.addView(childView, scaledParams)
                            }

                            // This spacing is the baseline that later moves divide by.
                            startDistance = distance(event)
                            if (pinchCenter == null) {
                                pinchCenter = Point()
                            }
                            pinchCenter?.x = ((event.getX(0) + event.getX(1)) / 2).toInt()
                            pinchCenter?.y = ((event.getY(0) + event.getY(1)) / 2).toInt()
                        } else {
                            val dis = (distance(event) - startDistance)
                            // This works out to current over start spacing. For example, 200 to
                            // 300 px gives 1.5, 200 to 50 gives 0.25 and is raised to 0.5, and 200
                            // to 1200 gives 6 and is lowered to 5.
                            scale = (1.0f + dis / startDistance.toFloat()).coerceAtLeast(0.5f).coerceAtMost(5.0f)
                            if (childView != null) {
                                childView!!.scaleX = scale
                                childView!!.scaleY = scale
                            }
                            // 以下移动中心点
                            if (pinchCenter != null && screenLocation != null) {
                                // 中心点在原上移动的距离
                                val lx = ((event.getX(0) + event.getX(1)) / 2).toInt() - pinchCenter!!.x + screenLocation!![0]
                                // The margin is the screen start plus the midpoint's shift. For
                                // example, a midpoint moving from x 100 to 130 with screen x 40
                                // gives a leftMargin of 70.
                                val ly = ((event.getY(0) + event.getY(1)) / 2).toInt() - pinchCenter!!.y + screenLocation!![1]
                                scaledParams?.let { lp ->
                                    lp.leftMargin = lx
                                    lp.topMargin = ly
                                }
                                if (childView != null) {
                                    // Assigning the params again makes the child be laid out with
                                    // the new margins.
                                    childView!!.layoutParams = scaledParams
                                }
                            }
                        }
                    } else if (event.pointerCount == 1 && isScaling) {
                        scaledParams?.let { lp ->
                            if (dragOrigin == null) {
                                // The first one-finger move only records the starting margins and
                                // finger; later moves offset from them.
                                startMargin.x = lp.leftMargin
                                startMargin.y = lp.topMargin
                                val origin = Point()
                                origin.x = event.x.toInt()
                                dragOrigin = origin
                                origin.y = event.y.toInt()
                            } else {
                                lp.leftMargin = startMargin.x + event.x.toInt() - dragOrigin!!.x
                                // For example, a start margin of 70 with the finger going from x
                                // 200 to 230 gives a leftMargin of 100.
                                lp.topMargin = startMargin.y + event.y.toInt() - dragOrigin!!.y
                                if (childView != null) childView!!.layoutParams = lp
                            }
                        }
                    }
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    Log.d("ScaleAbleView", "touch, pointer count:" + event.pointerCount)
                    if (event.pointerCount == 2) {
                        isDown = false
                        // Once two fingers are down, ancestors are asked not to take over the
                        // gesture. The request is released on up or cancel.
                        requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    Log.d("ScaleAbleView", "touch,up or cancel:" + event.actionMasked)
                    requestDisallowInterceptTouchEvent(false)

                    if (isScaling) {
                        if (childView != null) {
                            val fl = childView
                            if (isScaling && screenLocation != null && scaledParams != null) {
                                // The animator only starts when the child has been moved out of
                                // this view.
                                if (fl!!.parent != this) {
                                    Log.d("ScaleAbleView", "do dismissWithAnimator")
                                    val scale = fl.scaleY
                                    val currentLx = scaledParams!!.leftMargin
                                    val currentLy = scaledParams!!.topMargin
                                    val targetLx = screenLocation!![0]
                                    val targetLy = screenLocation!![1]
                                    // The updater gets the child, its current scale, this view,
                                    // the target margins (the recorded screen position), the
                                    // current margins and the animator itself.
                                    val viewScalePropValueAnimator = ValueAnimator.ofFloat(
                                        0f,
                                        1f
                                    )
                                    viewScalePropValueAnimator.setDuration(200)
                                    viewScalePropValueAnimator.addUpdateListener(
                                        ScaleAnimationUpdater(
                                            fl, scale,
                                            this,
                                            targetLx,
                                            currentLx,
                                            targetLy,
                                            currentLy,
                                            viewScalePropValueAnimator
                                        )
                                    )
                                    viewScalePropValueAnimator.start()
                                }
                            }
                        }
                        // This is cleared at once, not when the animation ends, so a new gesture
                        // can begin a fresh pinch.
                        isScaling = false
                    }
                    // A cancel never counts as a click, and neither does a gesture in which a
                    // second finger touched down.
                    if (isDown && event.actionMasked == MotionEvent.ACTION_UP) {
                        clickBlock?.invoke()
                    }
                    isDown = false
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // Dropping one of two fingers resets the drag, so the remaining finger starts
                    // a fresh offset instead of jumping.
                    dragOrigin = null
                    Log.d("ScaleAbleView", "touch, pointer up")
                }
            }

            // Every event is consumed, so this view receives the whole gesture, including later
            // pointers.
            true
        }
    }

    /**
     * Returns the current activity's android.R.id.content view when it is a FrameLayout. Otherwise
     * it returns null, and then the pinch never switches into scaling mode.
     */
    private val pageRootView: FrameLayout?
        get() {
            val activity = AppFbContext.currentActivity
            if (activity != null) {
                val window = activity.window
                if (window != null) {
                    val decorView = window.decorView
                    if (decorView != null) {
                        val contentView = decorView.findViewById<View>(android.R.id.content)
                        if (contentView != null && contentView is FrameLayout) return contentView
                    }
                }
            }
            return null
        }

    fun setUnScaleAble() {
        // Clearing the listener turns off pinch, drag and clickBlock together.
        setOnTouchListener(null)
    }
}
