/*
 * Scrolls the top and bottom recycler views 60 pixels in opposite directions, each over one second
 * at constant speed, then sends message 1 to the handler.
 */
package app.sytetix.media

import android.view.animation.LinearInterpolator
import com.app.sytetix.widgets.AutoGreetScrollView

class ScrollRunnable(val scrollView: AutoGreetScrollView, val handler: AutoGreetScrollView.AutoScrollHandler) :
    Runnable {

    override fun run() {
        scrollView.binding.topRecyclerView.smoothScrollBy(
            -60,
            0,
            LinearInterpolator(),
            1000
        )
        scrollView.binding.bottomRecyclerView.smoothScrollBy(
            60,
            0,
            LinearInterpolator(),
            1000
        )
        handler.sendEmptyMessage(1)
    }
}
