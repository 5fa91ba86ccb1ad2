/*
 * Finishes the given GdFlashChatedActivity whenever the view it is attached to is clicked.
 */
package app.chat.ui2

import android.view.View
import com.app.sytetix.main.recentchat.GdFlashChatedActivity

class FinishActivityClickListener(val activity: GdFlashChatedActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
