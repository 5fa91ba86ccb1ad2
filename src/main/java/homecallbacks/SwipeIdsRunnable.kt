package homecallbacks

import com.app.sytetix.main.oblaro.OblaRoFragment

/** Loads the next cards after the given user ids (comma-joined), posted by the discover page. */
class SwipeIdsRunnable(private val fragment: OblaRoFragment, private val userIds: String) : Runnable {
    override fun run() {
        fragment.loadSwipeList(userIds)
    }
}
