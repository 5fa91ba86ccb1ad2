/*
 * Reacts to the gesture layout's slide-out callback by passing the layout to
 * FloatNoticeFbWindow.dismiss. A callback with isShow true is ignored.
 */
package app.chat.notice;

import android.view.View;

import com.app.sytetix.imchat.notification.FloatNoticeFbWindow;
import com.dalravia.lib.common.views.GestureTranslateLayout;

public final class NoticeSwipeListener implements GestureTranslateLayout
        .SlideOutListener {

    public final View layoutView;

    public NoticeSwipeListener(GestureTranslateLayout layout) {
        // This is the view handed to dismiss.
        this.layoutView = layout;
    }

    @Override
    public final void onSlideOut(boolean isShow) {
        // Dismiss the floating notice once it is no longer shown
        if (!isShow) {
            FloatNoticeFbWindow.dismiss(layoutView, false);
        }
    }
}
