/*
 * Detects taps on its child rows by watching the raw touch stream before normal dispatch. A down
 * event arms a pending click, and a move whose summed offset exceeds 10px disarms it. An up that
 * still finds the click armed looks up the child under the finger and passes that item's title to
 * clickCallback. Every event is still handed to RecyclerView, so scrolling keeps working.
 */
package com.app.sytetix.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.abs

class AutoRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {

    private var downX = 0f
    private var downY = 0f
    /**
     * compareAndSet on up consumes the flag, so a single gesture fires the callback at most once.
     */
    private var clickPending = AtomicBoolean(false)

    var clickCallback: ((String) -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                clickPending.set(true)
                // The down position is the origin against which every later move is measured.
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val offsetX = ev.x - downX
                val offsetY = ev.y - downY
                // The distance is |dx| + |dy|, so dx 6 and dy 5 give 11, which cancels the click.
                val distance = abs(offsetY) + abs(offsetX)

                // Moving more than 10px cancels the pending click.
                if (distance > 10f) {
                    clickPending.set(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (clickPending.compareAndSet(true, false)) {
                    val childView = findChildViewUnder(ev.x, ev.y)
                    if (childView != null) {
                        val pos = getChildAdapterPosition(childView)
                        // This requires the adapter to be AutoGreetScrollView.AutoAdapter. Any
                        // other adapter type makes this cast throw ClassCastException.
                        val adapter: AutoGreetScrollView.AutoAdapter = this.adapter as AutoGreetScrollView.AutoAdapter

                        if (clickCallback != null) {
                            adapter.list[pos].run {
                                clickCallback?.invoke(this.title)
                            }
                        }
                    }
                }
            }
        }
        // The event always goes on to the normal dispatch, and its result is returned, whether or
        // not a click fired.
        return super.dispatchTouchEvent(ev)
    }
}
