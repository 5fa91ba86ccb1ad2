/*
 * On each touch, calls setInputFocus(false, true), then returns false so the view still handles
 * the event.
 */
package app.chat.ui

import android.view.MotionEvent
import android.view.View
import com.app.sytetix.imchat.OnlineSupportFbActivity

class ActivityTouchListener(val activity: OnlineSupportFbActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        activity.setInputFocus(false, true)
        return false
    }
}
