/*
 * Calls the activity's setInputFocus(false, true) on every onScroll callback from a
 * GestureDetector.
 */
package app.chat.ui

import android.view.GestureDetector
import android.view.MotionEvent
import com.app.sytetix.imchat.OnlineSupportFbActivity

class ChatScrollGestureListener(val activity: OnlineSupportFbActivity) : GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        activity.setInputFocus(false, true)
        // Returns the superclass result, which is false for SimpleOnGestureListener, so the scroll
        // is not consumed.
        return super.onScroll(e1, e2, distanceX, distanceY)
    }
}
