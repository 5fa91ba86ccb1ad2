/*
 * Click handler that sends one fixed greeting string through the matched activity whenever it is
 * tapped.
 */
package app.chat.ui2

import android.view.View
import com.app.sytetix.main.recentchat.GDMatchedActivity

class HeartReactionClickListener(@JvmField val activity: GDMatchedActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.sendGreeting("\ud83d\udc9e")
    }
}
