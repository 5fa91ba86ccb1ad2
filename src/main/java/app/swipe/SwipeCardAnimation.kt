/*
 * Plays a 350 ms linear fling-off for a card. The front view rotates up to 50 degrees toward the
 * swipe side and fades out. Meanwhile the back view grows from 0.95 scale and fades in, and a
 * stamp image scales up. The init block sets the pivot, the back view's starting scale and the
 * stamp image, then registers the animation as its own listener. As a result, onAnimationEnd hides
 * the stamp before it invokes animationEnd.
 */
package app.swipe

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ItemTouchHelper
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.utils.exts.toPx
import kotlin.math.abs

class SwipeCardAnimation(frontView: View, backView: View?, stampView: AppCompatImageView?, direction: Int, animationEnd: () -> Unit) : Animation(), Animation.AnimationListener {

    val frontView = frontView
    val backView = backView
    val stampView: ImageView? = stampView
    val direction = direction
    val animationEnd = animationEnd

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        stampView.show(false)
        stampView?.alpha = 0f
        animationEnd.invoke()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        if (interpolatedTime == 0f) {
            frontView.rotation = 0f
        }
        // Shadows the field: RIGHT maps to 1 and every other direction to -1, so at t=0.5 a RIGHT
        // swipe gives a rotation of 25 degrees.
        val direction = if (direction == ItemTouchHelper.RIGHT) 1f else -1f
        frontView.rotation = 50 * direction * interpolatedTime
        if (interpolatedTime > 0.4f) {
            // The fade runs from 1 at t=0.4 to 0 at t=0.8; for example, t=0.6 gives (0.8-0.6)/0.4
            // = 0.5, and the clamp holds 0 after t=0.8.
            frontView.alpha = ((0.8f - interpolatedTime) / 0.4f).coerceAtLeast(0f)
            backView?.scaleX = 1f
            backView?.scaleY = 1f
            backView?.alpha = 1f
        } else {
            // During the first 40% of the run ont goes from 0 to 1, so at t=0.2 the back view has
            // alpha 0.5 and scale 0.975.
            val ont = interpolatedTime / 0.4f
            backView?.alpha = ont
            backView?.scaleX = 0.95f + (abs(ont) * (1f - 0.95f))
            backView?.scaleY = 0.95f + (abs(ont) * (1f - 0.95f))
        }

        if (interpolatedTime >= 1f) {
            stampView.show(false)
            stampView?.alpha = 0f
        } else if (interpolatedTime == 0f){
            stampView?.alpha = 0.35f
            stampView.show(false)
        } else {
            stampView.show(true)
        }

        // This runs after the branches above on every frame, so these values replace the stamp
        // alpha set there; scale is clamped to 0.1..1.3, e.g. t=0.5 gives 0.6.
        stampView?.alpha = 0.35f + abs(interpolatedTime)
        stampView?.scaleX = 0.1f.coerceAtLeast(1.3f.coerceAtMost(0.1f + abs(interpolatedTime)))
        stampView?.scaleY = 0.1f.coerceAtLeast(1.3f.coerceAtMost(0.1f + abs(interpolatedTime)))
    }

    init {
        duration = 350
        interpolator = LinearInterpolator()
        frontView.pivotX = frontView.width / 2f
        // The pivot sits at the bottom centre plus 10 converted by toPx, so the rotation swings
        // the card around a point below it.
        frontView.pivotY = frontView.height.toFloat() + 10.toPx
        backView?.scaleX = 0.95f
        backView?.scaleY = 0.95f
        backView?.show(true)
        if (direction == ItemTouchHelper.RIGHT) stampView?.setImageResource(R.mipmap.ic_fbls_user_like_big) else stampView?.setImageResource(R.mipmap.ic_fbls_user_pass_big)
        setAnimationListener(this)
    }


}
