package playback

import android.view.View
import android.widget.RelativeLayout
import app.chat.ui2.MediaLoadCallback
import app.ui.binding.FlashChatContentBinding
import app.view.util.ProxyUrlResolver
import com.app.cryptosignal.R
import com.app.sytetix.main.recentchat.GdFlashChatedActivity
import com.dalravia.lib.common.combase.FbBaseActivity
import com.dalravia.lib.common.utils.exts.show
import player.view.RenderCallback
import player.view.VideoPlayerView

/**
 * Plays the current video of the flash-chat screen's media pager (posted 300 ms after a page change):
 * the screen's shared player moves into the page's video container and loads the media through the cache proxy
 * (app.chat.ui.ActivityPostRunnable kind 1 does the same for the new-match screen). kind 1 is the only one used.
 */
class PlayRunnable(private val activity: FbBaseActivity<*>, private val kind: Int) : Runnable {
    override fun run() {
        if (activity is GdFlashChatedActivity) {
            val current = (activity.binding as FlashChatContentBinding).matchProfileMedias.getCurrentView() ?: return
            play(current, activity.mediaPlayer, activity.currentMedia?.url!!, MediaLoadCallback(current, activity))
        }
    }

    private fun play(page: View, player: VideoPlayerView, url: String, callback: RenderCallback) {
        page.findViewById<View>(R.id.medias_image_view).show(false)
        player.attachToContainer(page.findViewById<RelativeLayout>(R.id.medias_video_container), callback)
        player.loadVideo(ProxyUrlResolver.getProxyUrl2(url))
    }
}
