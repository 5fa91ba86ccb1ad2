package app.callback2

import android.view.View
import android.widget.RelativeLayout
import com.app.cryptosignal.R
import com.app.sytetix.main.me.OtherPageFbActivity
import com.dalravia.lib.common.utils.exts.show
import player.view.RenderCallback as Listener

/** Swaps the image for the video container once media is ready; pauses media on failure. */
class MediaLoadCallback(val view: View, val activity: OtherPageFbActivity) : Listener {
    /**
     * Hides the still image, shows the video container at full opacity, then enables autoplay.
     */
    override fun onFirstFrame() {
        view.findViewById<View>(R.id.medias_image_view).show(false)
        view.findViewById<RelativeLayout>(R.id.medias_video_container).alpha = 1f
        activity.autoPlayEnabled = true
    }

    /**
     * On failure the views and autoplay flag are left unchanged; only playback is paused.
     */
    override fun onError() {
        activity.pauseMedia()
    }
}
