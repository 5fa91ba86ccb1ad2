/*
 * Each drag builds a fresh activity holding a one-card RecyclerView, wires SwipeItemTouchHelper
 * into it by hand and puts the laid-out card into swipe state. It then sends a scripted horizontal
 * gesture and runs the main looper until the card settles. The callback records each swipe
 * direction in swiped and counts cards brought back in returned, while allowRight lets a test
 * refuse right swipes.
 */
package app.swipe

import android.app.Application
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.cryptosignal.R
import com.app.sytetix.widgets.swipe.SwipeLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The card stack's swipe (SwipeItemTouchHelper, started by hand on the top card as OblaRoFragment
 * does): a long drag sends the card off to that side, a short one brings it back, and a side the
 * page refuses (a like without likes left) brings it back too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardSwipeTest {

    /**
     * JUnit makes a new instance for each test method, so these fields start empty per test but
     * add up across the three drags of longDragLeavesShortDragReturns.
     */
    private val swiped = ArrayList<Int>()
    private var returned = 0
    private var allowRight = true

    private val callback = object : SwipeItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
            ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
        override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {}
        override fun onSwipeStarted(viewHolder: RecyclerView.ViewHolder) {}
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) { swiped.add(direction) }
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) { returned++ }
        // Only right can be refused; left always passes.
        override fun canSwipeDirection(direction: Int) = direction != ItemTouchHelper.RIGHT || allowRight
        override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {}
    }

    /**
     * dx is the total horizontal travel in pixels, and a positive value drags to the right.
     */
    private fun drag(dx: Float) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val helper = SwipeItemTouchHelper(callback)
        val list = RecyclerView(activity)
        // The layout manager hands this block the card it lays out; a fresh VelocityTracker is set
        // before the card is selected for swiping.
        list.layoutManager = SwipeLayoutManager { card ->
            helper.velocityTracker = VelocityTracker.obtain()
            helper.select(list.getChildViewHolder(card), ItemTouchHelper.ACTION_STATE_SWIPE)
        }
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                TextView(parent.context).apply { text = "card"; layoutParams = RecyclerView.LayoutParams(800, 1200) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 1
        }
        activity.setContentView(list)
        // These are the same hooks ItemTouchHelper.attachToRecyclerView adds (decoration,
        // item-touch listener, child attach listener), with the recyclerView field set first.
        helper.recyclerView = list
        list.addItemDecoration(helper)
        list.addOnItemTouchListener(helper.onItemTouchListener)
        list.addOnChildAttachStateChangeListener(helper)
        // Exact measure and layout give the card a size before any touch arrives.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1600)

        val t = SystemClock.uptimeMillis()
        // Every event shares the down time t and sits at y 800; at is the offset in milliseconds.
        fun event(action: Int, x: Float, at: Long) = MotionEvent.obtain(t, t + at, action, x, 800f, 0)
        list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 500f, 0))
        // Ten equal steps over one second: for dx 600 the finger goes 560, 620, and so on up to
        // 1100, while for dx 100 it ends at 600.
        for (i in 1..10) list.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 500f + dx * i / 10, i * 100L))
        list.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 500f + dx, 1100))
        // The paused main looper is advanced 600 ms so the card finishes flying out or coming back
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun longDragLeavesShortDragReturns() {
        drag(600f)
        assertEquals(listOf(ItemTouchHelper.RIGHT), swiped)
        drag(-600f)
        assertEquals(listOf(ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT), swiped)
        // A 100 px drag adds no direction, and the card coming back is the only return counted.
        drag(100f)
        assertEquals(2, swiped.size)
        assertEquals(1, returned)
    }

    @Test
    fun refusedSideReturns() {
        // With right refused, even the 600 px right drag records nothing and the card comes back.
        allowRight = false
        drag(600f)
        assertEquals(emptyList<Int>(), swiped)
        assertEquals(1, returned)
    }
}
