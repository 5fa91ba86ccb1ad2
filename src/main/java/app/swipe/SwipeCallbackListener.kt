package app.swipe

import android.view.View

/** What the card-stack swipe (SwipeTouchCallback) reports to its page. */
interface SwipeCallbackListener {
    /** Whether a right swipe (like) is allowed now. */
    fun checkPrivilege(): Boolean
    fun onSwipeRight()
    fun onSwipeLeft()
    /** The top card is being dragged: moveDx is the drag progress (1 = 40% of the list width). */
    fun onSwiping(itemView: View, moveDx: Float, cardDragAnimating: Boolean)
}
