// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.picture.anim;

import android.view.View;

public class SlideAnimationHelper {
    // Slides the view back into place, or out over the top (or bottom) edge.
    public static void slideViewWithAnimation(View view, boolean show, boolean fromBottom) {
        if (view == null) return;
        view.animate().translationY(show ? 0 : fromBottom ? view.getHeight() : -view.getHeight()).setDuration(200).start();
    }
}
