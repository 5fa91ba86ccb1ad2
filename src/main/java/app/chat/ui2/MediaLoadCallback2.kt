/*
 * Playback callback for the matched activity's media view. A render error pauses playback. The
 * first rendered frame calls show(false) on the still image view, makes the video container fully
 * opaque and marks playback as started.
 */
package app.chat.ui2

import android.view.View
import android.widget.RelativeLayout
import com.app.sytetix.main.recentchat.GDMatchedActivity
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.exts.show
import player.view.RenderCallback

class MediaLoadCallback2(
    @JvmField @JvmSuppressWildcards val view: View,
    @JvmField @JvmSuppressWildcards val activity: GDMatchedActivity
) : RenderCallback {

    override fun onError() {
        activity.pausePlayback()
    }

    override fun onFirstFrame() {

        view.findViewById<View>(R.id.medias_image_view).show(false)

        view.findViewById<RelativeLayout>(R.id.medias_video_container).apply {
            alpha = 1f
        }

        // Set only after a frame has actually rendered, not when loading begins.
        activity.playbackStarted = true

    }

}
