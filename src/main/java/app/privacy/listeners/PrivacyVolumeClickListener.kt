/*
 * Switches the privacy video between silent and full volume, then sets the volume icon from
 * AudioVolume.volume.
 */
package app.privacy.listeners

import android.view.View
import app.view.util.AudioVolume
import com.app.sytetix.main.privacy.PrivacyImageFbActivity
import com.app.cryptosignal.R
import player.view.AlphaEvent
import player.view.VideoPlayerView

/**
 * 功能：音量按钮点击回调
 * 作用：切换视频静音状态并更新音量图标
 */
class PrivacyVolumeClickListener(private val target: PrivacyImageFbActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        target.also {
            // The cast throws if the player is not a VideoPlayerView.
            val iView = (it.suMediaPlayer as VideoPlayerView)
            // The new value is 1 minus the current one, so 1 becomes 0 and 0 becomes 1.
            val newVolume = 1F - AudioVolume.volume
            AlphaEvent(newVolume)
            iView.setVolume(newVolume)
            // The icon is chosen after setVolume: exactly 1f shows the unmute icon, and any other
            // value shows the mute icon.
            it.binding.mediaVideoVolume.setImageResource(if (AudioVolume.volume == 1f) R.mipmap.ic_fbls_player_unmute else R.mipmap.ic_fbls_player_mute)
        }
    }
}
