/*
 * A RelativeLayout that the user can drag upward to dismiss it, tap to click it, or release to
 * snap it back. onTouchEvent stores the raw Y on press, follows only upward movement through
 * translationY, and on release or cancel picks one of three outcomes. A far enough upward drag
 * starts slideOut, which animates the view above its own top and hands the end to AnimEndListener.
 * A short release counts as a click. Anything else animates back to rest. slideOutListener can be
 * set directly or through setAnimListener.
 */
package com.dalravia.lib.common.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import kotlin.math.abs

class GestureTranslateLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int= 0): RelativeLayout(context, attr, defStyleAttr){
    /**
     * Raw screen Y of the last ACTION_DOWN; each move offset is measured from it.
     */
    private var downY = 0f
    private fun slideOut(layout: GestureTranslateLayout, duration: Long = 150L, justTranslation: Boolean = true) {
        // Animates from the current offset to minus the measured height, so the view ends fully
        // above its original top.
        val animator = ObjectAnimator.ofFloat(
            layout,
            "translationY",
            layout.translationY,
            -layout.measuredHeight.toFloat()
        )
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        animator.addListener(AnimEndListener(layout, justTranslation))
        animator.start()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            downY = event.rawY
        } else if (event?.action == MotionEvent.ACTION_MOVE) {
            val moveY = event.rawY - downY
            // Downward movement is ignored, so translationY keeps its last upward value.
            if (moveY < 0) {
                translationY = moveY
            }
        } else if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
            // Example with measuredHeight 300: release at -120 gives 120 > 100, so the view slides
            // out; an ACTION_UP at -8 is a click; a release at -50, or a cancel at -8, snaps back.
            if (translationY < -15 && abs(translationY) > measuredHeight / 3) {//删除
                slideOut(this, justTranslation = false)
            } else if (translationY >= -15 && event?.action == MotionEvent.ACTION_UP) {//点击
                performClick()
            } else {//恢复
                // Resets translationX as well as translationY over 100 ms, though touch handling
                // here only moves Y.
                val moveLeft =
                    ObjectAnimator.ofFloat(this, "translationX",
                        this.translationX, 0f)
                moveLeft.interpolator = LinearInterpolator()
                val moveTop = ObjectAnimator.ofFloat(this, "translationY",
                    this.translationY, 0f)
                moveTop.interpolator = LinearInterpolator()
                val animationSet = AnimatorSet()
                animationSet.playTogether(moveLeft, moveTop)
                animationSet.duration = 100
                animationSet.start()
            }
        }
        // Returning true for every event keeps the move, up and cancel events of the gesture
        // coming to this view.
        return true
    }


    var slideOutListener: SlideOutListener? = null


    fun setAnimListener(listener: SlideOutListener) {
        this.slideOutListener = listener
    }


    interface SlideOutListener {
        fun onSlideOut(justTranslation: Boolean)
    }
}
