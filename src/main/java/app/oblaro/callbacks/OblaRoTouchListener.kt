package app.oblaro.callbacks

import android.view.MotionEvent
import android.view.View
import com.app.sytetix.main.oblaro.OblaRoFragment

/** Forwards touch events to the fragment's gesture detector. */
class OblaRoTouchListener(private val fragment: OblaRoFragment) : View.OnTouchListener {
    /**
     * The detector's result decides whether the view treats the event as consumed.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return fragment.gestureDetector.onTouchEvent(event)
    }
}
