package app.oblaro.callbacks

import com.app.sytetix.main.oblaro.OblaRoFragment
import io.rong.imlib.MultiProcessServiceProvider

/** Runnable: kind 0 runs the home fragment's posted task, any other kind
 *  binds the IM service. */
class RunnableDispatcher(private val owner: Any, private val kind: Int) : Runnable {

    override fun run() {
        // Owner's type must match kind: 0 needs an OblaRoFragment, anything else a
        // MultiProcessServiceProvider, or run throws.
        when (kind) {
            0 -> {
                val fragment = owner as OblaRoFragment
                OblaRoFragment.reloadSwipeList(fragment)
            }
            else -> (owner as MultiProcessServiceProvider).bindService()
        }
    }
}
