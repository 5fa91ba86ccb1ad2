/*
 * Handles render events from the player for a GdFlashChatedActivity: the first rendered frame
 * hides the image view and shows the video container, and an error pauses the video.
 */
package app.chat.ui2

import android.view.View
import android.widget.RelativeLayout
import com.app.sytetix.main.recentchat.GdFlashChatedActivity
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.exts.show
import player.view.RenderCallback as MediaLoadListener

class MediaLoadCallback(val view: View, val activity: GdFlashChatedActivity) : MediaLoadListener {
    override fun onFirstFrame() {
        view.findViewById<View>(R.id.medias_image_view)!!.show(false)
        view.findViewById<RelativeLayout>(R.id.medias_video_container)!!.setAlpha(1f)
        // Lets the activity resume the video on its own once a frame has rendered.
        activity.autoResume = true
    }

    override fun onError() {
        activity.pauseVideo()
    }
}
