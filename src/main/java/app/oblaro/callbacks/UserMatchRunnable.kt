package app.oblaro.callbacks

import com.app.sytetix.main.oblaro.OblaRoFragment

/** Disables actions and shows the match overlay when [userId] is among the adapter's items. */
class UserMatchRunnable(private val fragment: OblaRoFragment, private val userId: String) : Runnable {

    override fun run() {
        // Stops when the user is no longer in the list, leaving actions enabled.
        fragment.exploreAdapter.items.find { it.userId == userId } ?: return
        fragment.actionsEnabled = false
        fragment.showMatchOverlay(true)
    }
}
