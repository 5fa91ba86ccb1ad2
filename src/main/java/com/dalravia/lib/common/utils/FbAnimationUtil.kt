/*
 * Plays a one-shot popover animation on a view in three chained phases. First it grows the view
 * from 0 to 1 while sliding it up into place. Then it pulses the view to 1.13 and back, fades its
 * alpha to 0, and calls onAnimationEnd. Each phase is started from the end listener of an animator
 * in the previous phase, and every call builds its own animators.
 */
package com.dalravia.lib.common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import com.dalravia.lib.common.utils.exts.toPx
import com.dalravia.lib.common.utils.exts.show
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.res.userScopedKey

class FbAnimationUtil {

    companion object{
        fun startPopoverAnimation(view: View, animeTime: Long = 500, onAnimationEnd: () -> Unit){
            // The view is shown and the flag stored as true only while this user-scoped flag is
            // false; later calls animate the view without changing its visibility.
            if (!SPUtils.getBoolean(view.context, userScopedKey("keyIsShowNewMatchPopover"),false)){
                view.show(true)
                SPUtils.put(view.context,userScopedKey("keyIsShowNewMatchPopover"),true)
            }

            val height = 45.toPx
            /* view 从 0 放大到 1 并从下方移入 */
            val imgXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.0f, 1.0f)
            val imgYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.0f, 1.0f)
            // Positive TRANSLATION_Y is below the layout position, so the view rises 45 toPx units
            // to 0 while it grows.
            val moveYAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, height.toFloat(), 0F)
            imgXAnimator.duration = animeTime
            imgYAnimator.duration = animeTime
            moveYAnimator.duration = animeTime

            /** 放大缩小动画
             * 值1：第一帧时view的scaleX/Y，值2：中间帧变化的scaleX/Y，值3：最后一帧时变化的scaleX/Y。 */
            val bounceAnimatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 1.13f, 1.0f)
            val bounceAnimatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 1.13f, 1.0f)
            (bounceAnimatorX).duration = animeTime
            (bounceAnimatorX).interpolator = OvershootInterpolator(1f)
            (bounceAnimatorY).duration = animeTime
            (bounceAnimatorY).interpolator = OvershootInterpolator(1f)

            //弹出动画开始
            imgXAnimator.start()
            imgYAnimator.start()
            moveYAnimator.start()
            // All three entry animators share animeTime, so the end of imgXAnimator alone marks
            // the end of the entry phase and starts the bounce.
            imgXAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    //放大动画开始
                    bounceAnimatorX.start()
                    bounceAnimatorY.start()
                }
            })

            val fadeOutAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f)
            fadeOutAnimator.duration = animeTime

            //当放大缩小动画结束时延迟开始淡出动画
            bounceAnimatorY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    //延迟后在主线程开始淡出动画
                    Observable.timer(0, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // With the default 500 ms per phase, the fade starts about 1000 ms
                            // after the call and the callback runs near 1500 ms.
                            fadeOutAnimator.start()
                        }
                }
            })

            fadeOutAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The view is left at alpha 0 and is not hidden; what happens to it next is up
                    // to the callback.
                    onAnimationEnd()
                }
            })
        }
    }

}
