package com.dalravia.lib.common.views

import android.animation.Animator

/** Passes [flag] to the layout's slide-out listener once the animation has ended. */
class AnimEndListener(
    val layout: GestureTranslateLayout,
    val flag: Boolean,
) : Animator.AnimatorListener {
    /**
     * Does nothing when no slide-out listener is set.
     */
    override fun onAnimationEnd(anim: Animator) {
        layout.slideOutListener?.onSlideOut(flag)
    }

    override fun onAnimationStart(anim: Animator) {}

    /**
     * Android still calls onAnimationEnd after a cancel, so the flag is passed on then too.
     */
    override fun onAnimationCancel(anim: Animator) {}

    override fun onAnimationRepeat(anim: Animator) {}
}
