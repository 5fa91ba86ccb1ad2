/*
 * Drives swipe gestures on a card stack. While a card is dragged, it reports progress to the
 * OblaRoSwipeCallback, tilts and fades the card, and grows the view beneath it. When a swipe
 * completes, it detaches the item's touch listener and posts a SwipeActionRunnable that dispatches
 * onSwipeLeft or onSwipeRight. Swiping is enabled only under a SwipeLayoutManager and dragging
 * never is; RIGHT swipes also depend on checkPrivilege. clearView resets the rotation, alpha and
 * scale that onChildDraw leaves on the item view.
 */
package app.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.sytetix.main.oblaro.OblaRoSwipeCallback
import com.app.sytetix.widgets.swipe.SwipeLayoutManager
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.utils.exts.toPx
import kotlin.math.abs

class SwipeTouchCallback(callback: OblaRoSwipeCallback) : SwipeItemTouchHelper.Callback() {

    val callback = callback

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.run {
            rotation = 0f
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val rotateCoefficient = 20
        val moveCoefficient = 0.4f
        val halfSwipeCoefficient = 1.0f
        val scaleMax = 1f - 0.95f
        val view = viewHolder.itemView
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Progress is dX relative to 40% of the list width, so on a 1000 px list dX=200 gives
            // 0.5 and dX=-600 gives -1.5; the sign carries the direction.
            val total = recyclerView.width * moveCoefficient
            val progress = dX / total
            callback.onSwiping(view, progress, isCurrentlyActive)
            val progressAbs = abs(progress)
            // The callback is told about every move, but a near-zero progress leaves the views
            // untouched.
            if (progressAbs <= 0.01f) return
            val viewHeight = view.height.toFloat()
            val cardPadding = 10.toPx
            val pivotX = view.width / 2f
            val pivotY = viewHeight + cardPadding
            view.pivotX = pivotX
            view.pivotY = pivotY
            // Rotation is 20 degrees per unit of progress, e.g. 0.5 gives 10 degrees and -0.5
            // gives -10.
            view.rotation = rotateCoefficient * progress
            // The card fades only past one full unit of progress: 1.5 gives alpha 0.5, and 2 or
            // more gives 0.
            if (progressAbs > halfSwipeCoefficient) {
                view.alpha = (1f - abs(progressAbs - halfSwipeCoefficient)).coerceAtLeast(0f)
            } else {
                view.alpha = 1f
            }
            // The second-to-last child is the view that gets scaled up; with fewer than two
            // children this step is skipped.
            val nextToTopIndex = recyclerView.childCount - 2
            if (0 <= nextToTopIndex) {
                val nextAnimPointRaw = 1f
                val nextAnimPoint = progressAbs.coerceAtMost(nextAnimPointRaw)
                val topNextView = recyclerView.getChildAt(nextToTopIndex)
                topNextView.show(true)
                topNextView.alpha = 1f * abs(nextAnimPoint)
                // Progress is capped at 1, so the scale spans 0.95..1; a progress of 0.5 gives
                // 0.975, the same curve SwipeCardAnimation uses for its back view.
                val scale = 0.95f + (abs(nextAnimPoint) * scaleMax)
                topNextView.scaleX = scale
                topNextView.scaleY = scale
            }
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // not support drag
        var dragFlags: Int = 0
        // Both horizontal directions are enabled only when the list uses SwipeLayoutManager;
        // otherwise the flags are 0 and nothing can be swiped.
        var swipeFlags: Int = if (recyclerView.layoutManager is SwipeLayoutManager) (ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) else 0

        dragFlags = dragFlags or 0
        swipeFlags = swipeFlags or 0
        val res = ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
        return res
    }

    override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
    }

    override fun onSwipeStarted(viewHolder: RecyclerView.ViewHolder) {
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The touch listener is removed from the swiped card, and the action is posted to the
        // view's message queue so the callback runs after onSwiped returns.
        viewHolder.itemView.setOnTouchListener(null)
        viewHolder.itemView.post(SwipeActionRunnable(direction, this, viewHolder.layoutPosition))
    }

    override fun interpolateOutOfBoundsScroll(recyclerView: RecyclerView, viewSize: Int, viewSizeOutOfBounds: Int, totalSize: Int, msSinceStartScroll: Long): Int {
        return super.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, totalSize, msSinceStartScroll)
    }

    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    /**
     * LEFT and any unlisted direction are always allowed, while RIGHT is allowed only when
     * checkPrivilege returns true.
     */
    override fun canSwipeDirection(direction: Int): Boolean {
        when(direction) {
            ItemTouchHelper.LEFT -> {
                return true
            }
            ItemTouchHelper.RIGHT -> {
                return callback.checkPrivilege()
            }
            else -> {
                return true
            }
        }
    }

    /**
     * A fling needs twice the default escape velocity, the settle animation lasts 200 ms, and the
     * release threshold is 0.4.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float) = defaultValue * 2
    override fun getSwipeDuration(recyclerView: RecyclerView, direction: Int): Long {
        return 200
    }
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.4f
    }
    override fun getSwipeVelocityThreshold(defaultValue: Float) = defaultValue * 1

}
