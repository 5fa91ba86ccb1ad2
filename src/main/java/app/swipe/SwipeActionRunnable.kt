/*
 * Deferred task that maps a swipe direction to the owner's callback: LEFT calls onSwipeLeft, RIGHT
 * calls onSwipeRight, and any other value does nothing.
 */
package app.swipe

import androidx.recyclerview.widget.ItemTouchHelper

class SwipeActionRunnable(action: Int, owner: SwipeTouchCallback, position: Int) : Runnable {

    val owner = owner
    val action = action

    override fun run() {
        when(action) {
            ItemTouchHelper.LEFT -> {
                owner.callback.onSwipeLeft()
            }
            ItemTouchHelper.RIGHT -> {
                owner.callback.onSwipeRight()
            }
            else -> {
            }
        }
    }

}
