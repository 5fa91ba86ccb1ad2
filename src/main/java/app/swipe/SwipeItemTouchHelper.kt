/*
 * Drives a hand-started swipe of one card at a time and animates its release. While a holder is
 * selected, onItemTouchListener takes over the gesture and turns moves into dx/dy offsets from the
 * down point. onDraw then sets each card's translation and hands it to Callback.onChildDraw. On
 * release, swipeDirection judges speed and distance, canSwipeDirection may veto, and a
 * RecoverAnimation carries the card home or one list width aside. selected, dx, dy and
 * recoverAnimations are the shared state, and the owner must set recyclerView first: release,
 * swipeDirection and detach handling return early without it.
 */
package app.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Swipe-only item touch helper of the card stack. Its owner (OblaRoFragment) attaches it to the list
 * and starts a swipe by hand with select(holder, 1) when the top card is touched; the drag then moves
 * the card (Callback.onChildDraw draws the rest), and on release the card either leaves to the side
 * (Callback.onSwiped) or comes back. The members are public because the owner does the attaching.
 */
open class SwipeItemTouchHelper(@JvmField var callback: Callback) : RecyclerView.ItemDecoration(),
    RecyclerView.OnChildAttachStateChangeListener {

    @JvmField var recyclerView: RecyclerView? = null
    /**
     * Receives every touch event from onItemTouchListener. While it is null, swipeDirection
     * decides by distance alone.
     */
    @JvmField var velocityTracker: VelocityTracker? = null
    /**
     * Drag offset of the selected card from the last ACTION_DOWN point, in pixels. select resets
     * it to 0.
     */
    @JvmField var dx = 0f
    @JvmField var dy = 0f
    /**
     * Where the last ACTION_DOWN landed. A swipe started by select after that down keeps this
     * point as its origin.
     */
    @JvmField var initialTouchX = 0f
    @JvmField var initialTouchY = 0f
    /**
     * The card being dragged. While it is non-null the helper intercepts the gesture and onDraw
     * draws the card at dx/dy.
     */
    @JvmField var selected: RecyclerView.ViewHolder? = null
    /**
     * Released cards still moving. A card that returns is removed when its animation ends; a card
     * that leaves stays here until its view detaches.
     */
    @JvmField val recoverAnimations = ArrayList<RecoverAnimation>()
    @JvmField var overdrawChild: View? = null
    @JvmField var gestureListener: GestureListener? = null
    @JvmField var gestureDetector: GestureDetectorCompat? = null
    /**
     * Minimum release speed in px per second, passed through Callback.getSwipeEscapeVelocity.
     */
    @JvmField var swipeEscapeVelocity = 0f
    /**
     * Upper bound for the velocity tracker, passed through Callback.getSwipeVelocityThreshold to
     * computeCurrentVelocity.
     */
    @JvmField var maxSwipeVelocity = 0f
    @JvmField var touchSlop = 0

    /**
     * Every event reaches the gesture detector and the velocity tracker. Once a card is selected,
     * onTouchEvent handles the rest of the gesture.
     */
    @JvmField val onItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            gestureDetector?.onTouchEvent(e)
            if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                initialTouchX = e.x
                initialTouchY = e.y
            }
            velocityTracker?.addMovement(e)
            // ACTION_DOWN is never intercepted, so the card's own views still see the down. After
            // select, the next move makes RecyclerView send the gesture here.
            return selected != null && e.actionMasked != MotionEvent.ACTION_DOWN
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            gestureDetector?.onTouchEvent(e)
            velocityTracker?.addMovement(e)
            val holder = selected ?: return
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    // Offsets are absolute from the down point, not summed from moves: a down at
                    // x=100 and a move to x=160 give dx=60, whatever moves came between.
                    dx = e.x - initialTouchX
                    dy = e.y - initialTouchY
                    // The redraw makes onDraw apply the new offsets.
                    rv.invalidate()
                }
                // UP decides through swipeDirection, while CANCEL always sends the card back.
                MotionEvent.ACTION_UP -> release(holder, false)
                MotionEvent.ACTION_CANCEL -> release(holder, true)
            }
        }

        // When a child claims the gesture, the drag ends as a cancel and the card animates home.
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            if (disallowIntercept) selected?.let { release(it, true) }
        }
    }

    /** Starts (actionState 1, swipe) or ends (0) the swipe of the holder. */
    open fun select(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Re-selecting the same holder, or ending when nothing is selected, does nothing, so
        // onSwipeStarted fires once per drag.
        if (viewHolder === selected) return
        // Any actionState other than swipe clears the selection without starting an animation;
        // only release animates.
        selected = if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) viewHolder else null
        if (selected != null) {
            dx = 0f
            dy = 0f
            overdrawChild = viewHolder?.itemView
            // viewHolder is non-null here, since selected was just set from it.
            callback.onSwipeStarted(viewHolder!!)
        }
        recyclerView?.invalidate()
    }

    /** The direction the card leaves to, or 0 when it comes back. */
    private fun swipeDirection(holder: RecyclerView.ViewHolder): Int {
        val rv = recyclerView ?: return 0
        if (dx == 0f) return 0
        val dir = if (dx > 0) ItemTouchHelper.RIGHT else ItemTouchHelper.LEFT
        // Bits 8-15 of the absolute flags are the swipe directions. A drag toward a direction not
        // set there returns the card.
        if (callback.getAbsoluteMovementFlags(rv, holder) shr 8 and dir == 0) return 0
        val tracker = velocityTracker
        if (tracker != null) {
            // Velocity in px per second, capped at the callback's velocity threshold.
            tracker.computeCurrentVelocity(1000, callback.getSwipeVelocityThreshold(maxSwipeVelocity))
            val vx = tracker.xVelocity
            // A fast release in the drag's own direction swipes even when the drag is short. A
            // fling against the drag does not count.
            if (abs(vx) >= callback.getSwipeEscapeVelocity(swipeEscapeVelocity) && (vx > 0) == (dx > 0)) return dir
        }
        // Otherwise distance decides. On a 1080 px wide list with the 0.5 default, |dx| of 540 or
        // more swipes and 539 returns.
        return if (abs(dx) >= rv.width * callback.getSwipeThreshold(holder)) dir else 0
    }

    private fun release(holder: RecyclerView.ViewHolder, cancelled: Boolean) {
        val rv = recyclerView ?: return
        var dir = if (cancelled) 0 else swipeDirection(holder)
        // The page gets the last word after speed and distance have picked a direction; a refusal
        // turns the swipe into a return.
        if (dir != 0 && !callback.canSwipeDirection(dir)) dir = 0
        // After selected is cleared, onDraw no longer draws the card as active; only its
        // RecoverAnimation places it from here on.
        selected = null
        // A leaving card ends one full list width aside. Released at dx=600 on a 1080 px list to
        // the right, it animates from 600 to 1080.
        val targetDx = when (dir) {
            ItemTouchHelper.RIGHT -> rv.width.toFloat()
            ItemTouchHelper.LEFT -> -rv.width.toFloat()
            else -> 0f
        }
        // A returning card also goes back to dy 0, while a leaving card keeps its vertical offset.
        val animation = RecoverAnimation(holder, dx, dy, targetDx, if (dir == 0) 0f else dy, dir)
        animation.valueAnimator.duration = callback.getSwipeDuration(rv, dir)
        recoverAnimations.add(animation)
        animation.valueAnimator.start()
    }

    /**
     * Positions every animating card first, then the dragged one, each by setting its translation
     * and calling Callback.onChildDraw.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (animation in recoverAnimations) {
            draw(c, parent, animation.viewHolder, animation.currentDx, animation.currentDy, false)
        }
        selected?.let { draw(c, parent, it, dx, dy, true) }
    }

    /**
     * active is true only for the card under the finger, and the action state passed is always
     * swipe.
     */
    private fun draw(c: Canvas, parent: RecyclerView, holder: RecyclerView.ViewHolder, x: Float, y: Float, active: Boolean) {
        holder.itemView.translationX = x
        holder.itemView.translationY = y
        callback.onChildDraw(c, parent, holder, x, y, ItemTouchHelper.ACTION_STATE_SWIPE, active)
    }

    override fun onChildViewAttachedToWindow(view: View) {}

    /**
     * For a card leaving the window, its drag ends, its finished animations are dropped, its
     * translation is reset so the view starts in place, and clearView runs.
     */
    override fun onChildViewDetachedFromWindow(view: View) {
        val rv = recyclerView ?: return
        val holder = rv.getChildViewHolder(view) ?: return
        if (holder === selected) select(null, 0)
        // Animations still running are kept, so their end callback still fires.
        recoverAnimations.removeAll { it.viewHolder === holder && !it.valueAnimator.isRunning }
        view.translationX = 0f
        view.translationY = 0f
        callback.clearView(rv, holder)
    }

    /** The move of a released card: back to its place (swipeDir 0) or off to the side. */
    inner class RecoverAnimation(
        @JvmField val viewHolder: RecyclerView.ViewHolder,
        private val startDx: Float, private val startDy: Float,
        private val targetDx: Float, private val targetDy: Float,
        @JvmField val swipeDir: Int
    ) {
        @JvmField var currentDx = startDx
        @JvmField var currentDy = startDy
        /**
         * Progress runs from 0 to 1 and offsets are interpolated linearly: from dx 600 to 1080,
         * fraction 0.5 gives currentDx 840.
         */
        @JvmField val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val f = it.animatedFraction
                currentDx = startDx + (targetDx - startDx) * f
                currentDy = startDy + (targetDy - startDy) * f
                recyclerView?.invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // End, which a cancel also reaches, snaps the offsets to the target.
                    currentDx = targetDx
                    currentDy = targetDy
                    // A returned card is dropped from the list, reset and cleared here. A leaving
                    // card is handed to onSwiped and stays drawn at its target until it detaches.
                    if (swipeDir == 0) {
                        recoverAnimations.remove(this@RecoverAnimation)
                        viewHolder.itemView.translationX = 0f
                        viewHolder.itemView.translationY = 0f
                        recyclerView?.let { callback.clearView(it, viewHolder) }
                    } else {
                        callback.onSwiped(viewHolder, swipeDir)
                    }
                    recyclerView?.invalidate()
                }
            })
        }
    }

    /** Keeps the gesture detector of the list; a long press does nothing here. */
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        @JvmField var shouldReactToLongPress = true

        override fun onDown(e: MotionEvent): Boolean = true
    }

    /** What the page decides about a swipe; defaults as ItemTouchHelper.Callback's. */
    abstract class Callback {
        /**
         * Only the swipe byte, bits 8-15, is read here, after getAbsoluteMovementFlags has
         * converted START and END.
         */
        abstract fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int

        /** The movement flags with START/END turned into LEFT/RIGHT for the list's layout direction. */
        fun getAbsoluteMovementFlags(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder): Int {
            // A null list gives no flags.
            if (recyclerView == null) return 0
            var flags = getMovementFlags(recyclerView, viewHolder)
            val rtl = recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            // START (16) and END (32) in each byte become LEFT (4) / RIGHT (8)
            for (shift in intArrayOf(0, 8, 16)) {
                val start = ItemTouchHelper.START shl shift
                val end = ItemTouchHelper.END shl shift
                val left = ItemTouchHelper.LEFT shl shift
                val right = ItemTouchHelper.RIGHT shl shift
                // In RTL, a swipe START (16 shl 8) becomes RIGHT (8 shl 8), since the start side
                // of a right-to-left layout is the right. The idle, swipe and drag bytes are each
                // mapped on their own.
                if (flags and start != 0) flags = flags and start.inv() or (if (rtl) right else left)
                if (flags and end != 0) flags = flags and end.inv() or (if (rtl) left else right)
            }
            return flags
        }

        /**
         * Called when a returned card's animation ends and when any card detaches, after its
         * translation is zeroed.
         */
        open fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {}

        open fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {}

        abstract fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder)

        /**
         * Called by select once per drag, before the card is drawn at any offset.
         */
        abstract fun onSwipeStarted(viewHolder: RecyclerView.ViewHolder)

        /**
         * Called when a leave animation ends. The card stays translated one list width aside until
         * it detaches.
         */
        abstract fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int)

        open fun interpolateOutOfBoundsScroll(recyclerView: RecyclerView, viewSize: Int, viewSizeOutOfBounds: Int, totalSize: Int, msSinceStartScroll: Long): Int = 0

        open fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = true

        /**
         * Consulted in release after speed and distance have picked a direction; false turns the
         * swipe into a return.
         */
        open fun canSwipeDirection(direction: Int): Boolean = true

        open fun getSwipeEscapeVelocity(defaultValue: Float): Float = defaultValue

        /**
         * Used for both the return (direction 0) and the leave animation.
         */
        open fun getSwipeDuration(recyclerView: RecyclerView, direction: Int): Long = 250

        /**
         * Fraction of the list width a drag must pass to swipe when the release is not fast
         * enough.
         */
        open fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.5f

        open fun getSwipeVelocityThreshold(defaultValue: Float): Float = defaultValue
    }
}
