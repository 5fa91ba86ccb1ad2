/*
 * Slides a notice layout down into place once it has real measurements. The listener watches
 * global layout passes on targetView, and the first pass where that view has a non-zero width and
 * height starts the slide.
 */
package app.chat.notice;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dalravia.lib.common.views.GestureTranslateLayout;

public final class NoticeSlideInListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View targetView;
    public final View layoutRef;

    public NoticeSlideInListener(GestureTranslateLayout layout, GestureTranslateLayout layoutRef) {
        this.targetView = layout;
        this.layoutRef = layoutRef;
    }

    @Override
    public final void onGlobalLayout() {
        // Wait until the view has been measured, then slide it in from above
        if (targetView.getMeasuredWidth() > 0 && targetView.getMeasuredHeight() > 0) {
            // Unregistering before animating makes the slide run once, since each later layout
            // pass would otherwise restart it.
            targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            GestureTranslateLayout layout = (GestureTranslateLayout) layoutRef;
            // It starts one full height above the resting spot and ends at 0. A 120-pixel-tall
            // layout, for example, moves from -120 to 0 over 300 ms.
            ObjectAnimator slideIn = ObjectAnimator.ofFloat(
                    layoutRef, "translationY",
                    -layout.getMeasuredHeight(), 0f);
            slideIn.setDuration(300);
            slideIn.start();
        }
    }
}
