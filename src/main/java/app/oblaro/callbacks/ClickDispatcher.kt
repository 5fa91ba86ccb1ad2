package app.oblaro.callbacks

import android.view.View
import com.app.sytetix.main.oblaro.OblaRoFragment
import com.app.sytetix.main.recentchat.GDMatchedActivity
import com.dalravia.lib.common.utils.exts.show

/** Click handler: kind 0 reloads the home fragment's list, any other kind closes the matched-chat activity. */
class ClickDispatcher(private val owner: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Owner must match kind: 0 needs an OblaRoFragment, any other value a GDMatchedActivity,
        // or the click throws.
        when (kind) {
            0 -> {
                val fragment = owner as OblaRoFragment
                fragment.exploreBlockExceptionView.show(false)
                fragment.loadSwipeList("")
            }
            else -> {
                val activity = owner as GDMatchedActivity
                activity.finish()
            }
        }
    }
}
