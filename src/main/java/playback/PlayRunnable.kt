package playback

import android.view.View
import android.widget.RelativeLayout
import app.chat.ui2.MediaLoadCallback
import app.ui.binding.FlashChatContentBinding
import app.view.util.ProxyUrlResolver
import com.app.cryptosignal.R
import com.app.sytetix.main.recentchat.GdFlashChatedActivity
import com.dalravia.lib.common.utils.exts.show

/**
 * Plays the flash-chat screen's current video (posted 300 ms after a page change): the shared player moves into
 * the page's video container and loads the media through the cache proxy. kind 1 is the only one its caller uses.
 */
class PlayRunnable(private val activity: GdFlashChatedActivity, private val kind: Int) : Runnable {
    override fun run() {
        val medias = (activity.binding as FlashChatContentBinding).matchProfileMedias
        val current = medias.getCurrentView() ?: return
        current.findViewById<View>(R.id.medias_image_view).show(false)
        activity.mediaPlayer.attachToContainer(
            current.findViewById<RelativeLayout>(R.id.medias_video_container), MediaLoadCallback(current, activity))
        activity.mediaPlayer.loadVideo(ProxyUrlResolver.getProxyUrl2(activity.currentMedia?.url!!))
    }
}
