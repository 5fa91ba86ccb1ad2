/*
 * Touch listener that reports user activity to UserSessionManager on each new touch.
 */
package app.login;

import android.view.MotionEvent;
import android.view.View;

import com.app.sytetix.UserSessionManager;

public final class TouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Each new touch marks the user active.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            UserSessionManager.startUserActive();
        }
        // Returning false leaves the event unconsumed, so the view's other touch handling still
        // runs.
        return false;
    }
}
