/*
 * Each click of the bound view passes a different fixed greeting string to the activity's
 * sendGreeting.
 */
package app.chat.ui2

import android.view.View
import com.app.sytetix.main.recentchat.GDMatchedActivity

class SendWaveClickListener(val activity: GDMatchedActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.sendGreeting("\uD83D\uDC4B")
    }
}
