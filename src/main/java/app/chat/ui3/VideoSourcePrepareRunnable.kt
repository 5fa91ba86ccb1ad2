package app.chat.ui3

import android.net.Uri
import com.app.sytetix.imchat.chatpicview.VideoPlayerFragment
import app.view.util.ProxyUrlResolver
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import java.util.Collections

public class VideoSourcePrepareRunnable(
    private val fragment: VideoPlayerFragment,
    private val videoUrl: String?
) : Runnable {
    override fun run() {
        val playerView = fragment.binding.multipleVideoPlayer
        // Without a player view, nothing is attached or prepared and the run ends here.
        if (playerView != null) {
            playerView.player = fragment.exoPlayer
            fragment.exoPlayer.seekTo(0L)
            fragment.exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
            // A null or empty url leaves the player attached and configured but with no source.
            if (!videoUrl.isNullOrEmpty()) {
                // Build a progressive media source for the resolved url (ExoPlayer's public factory in place
                // of its inlined internals)
                val activity = fragment.requireActivity()
                val dataSourceFactory = DefaultDataSource.Factory(activity)
                val extractors = DefaultExtractorsFactory()
                // The url goes through the cache proxy (ProxyUrlResolver) before parsing, so the player loads the
                // resolved address rather than the raw string.
                val uri = Uri.parse(ProxyUrlResolver.getProxyUrl2(videoUrl))
                val mediaItem = MediaItem.Builder().setUri(uri).build()
                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractors).createMediaSource(mediaItem)
                // The source is stored on the fragment first and read back below, so the player
                // gets the same instance the fragment keeps.
                fragment.mediaSource = mediaSource

                // Hand the source to the player and start preparing it
                val player = fragment.exoPlayer
                val source = fragment.mediaSource
                // A single-item list means the player receives exactly one source.
                val list = Collections.singletonList(source)
                player.setMediaSources(list)
                // Preparation starts only after the source list has been handed to the player.
                fragment.exoPlayer.prepare()
            }
        }
    }
}
