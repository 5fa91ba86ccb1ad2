/*
 * Drives one scale-and-move animation. Each frame interpolates the view's scale from startScale to
 * 1, and the child's margins from the start position to the end position, applying them through
 * scaleView's scaledParams. On the final frame it returns the child to scaleView if another parent
 * holds it, then detaches all update listeners.
 */
package app.sytetix.media

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.app.sytetix.widgets.ScaleAbleView

class ScaleAnimationUpdater(
        private val view: View,
        private val startScale: Float,
        private val scaleView: ScaleAbleView,
        private val endX: Int,
        private val startX: Int,
        private val endY: Int,
        private val startY: Int,
        private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // This is a linear interpolation: with startScale 0.5 and fraction 0.4, the scale is 0.5 +
        // 0.4 × 0.5 = 0.7.
        view.scaleX = startScale + animation.animatedFraction * (1f - startScale)
        view.scaleY = startScale + animation.animatedFraction * (1f - startScale)
        val left = startX + animation.animatedFraction * (endX - startX)
        val top = startY + animation.animatedFraction * (endY - startY)
        scaleView.scaledParams?.apply {
            // toInt truncates the margins toward zero.
            leftMargin = left.toInt()
            topMargin = top.toInt()
        }
        scaleView.childView?.layoutParams = scaleView.scaledParams
        if (animation.animatedFraction == 1f) {
            with(scaleView) {
                // On the last frame, a child held by another parent is moved back into scaleView
                // at index 0, where it was (ScaleAbleView holds it as getChildAt(0)).
                childView?.takeIf {
                    it.parent != scaleView && it.parent != null
                }?.run {
                    (parent as ViewGroup).apply {
                        Log.d("ScaleAbleView", "return view to original container")
                        removeView(this@run)
                    }
                    addView(this@run, 0)
                }
            }

            // This also removes this listener, so no further frames are applied.
            animator.removeAllUpdateListeners()
        }
    }
}
