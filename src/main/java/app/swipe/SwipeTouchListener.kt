/*
 * Touch listener that logs every event and forwards each ACTION_DOWN to the layout manager's
 * onTouchCallback. It returns false, so the event is not consumed and the view's normal handling
 * continues.
 */
package app.swipe

import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.app.sytetix.widgets.swipe.SwipeLayoutManager

class SwipeTouchListener(layoutManager: SwipeLayoutManager) : View.OnTouchListener {

    val layoutManager = layoutManager

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        Log.d("Robin", "setOnTouchListener: ${event.actionMasked}")
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            layoutManager.onTouchCallback(view)
        }
        return false
    }

}
