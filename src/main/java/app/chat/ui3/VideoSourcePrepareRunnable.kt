package app.chat.ui3

import android.net.Uri
import com.app.sytetix.imchat.chatpicview.VideoPlayerFragment
import com.dalravia.lib.common.comrepository.MediaExtractorAdapter
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.source.lfDaPjdOsuLanAVYCKgSYxcevLNhmL_2
import datasource.ContextDataSource
import platform.PlatformUtils
import playurl.PlayUrlResolver
import java.util.Collections

public class VideoSourcePrepareRunnable(
    private val fragment: VideoPlayerFragment,
    private val videoUrl: String?
) : Runnable {
    override fun run() {
        val playerView = fragment.binding.playerView
        // Without a player view, nothing is attached or prepared and the run ends here.
        if (playerView != null) {
            playerView.setPlayer(fragment.exoPlayer)
            fragment.exoPlayer.VIofPOQsYWnchPopjtOzdMsXuJcLWw(5, 0L)
            fragment.exoPlayer.NEZVRDXJbqQIRrGItAdOoBZlDZmlRk(0)
            // A null or empty url leaves the player attached and configured but with no source.
            if (!videoUrl.isNullOrEmpty()) {
                // Build a progressive media source for the resolved url
                val activity = fragment.requireActivity()
                val dataSourceFactory = ContextDataSource.Factory(activity)
                val extractors = MediaExtractors.Factory()
                val extractorAdapter = MediaExtractorAdapter(extractors)
                val lock = Any()
                val loadErrorPolicy = com.google.android.exoplayer2.upstream.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2()
                // The url goes through PlayUrlResolver before parsing, so the player loads the
                // resolved address rather than the raw string.
                val uri = Uri.parse(PlayUrlResolver.resolve(videoUrl))
                val builder = com.google.android.exoplayer2.rywrmydksWekLqKHhPmNEoacZiWqqEBK_2.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2()
                builder.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk = uri
                val mediaItem = builder.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb()
                mediaItem.UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc!!
                mediaItem.UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc!!
                val drmConfiguration = mediaItem.UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc!!.LoHkxXilvJwxRvWjmPSxMeLrmjRxPmuF
                val drmSessionManager: com.google.android.exoplayer2.drm.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2
                // DRM sessions are only created on API 18 and above
                if (drmConfiguration != null && PlatformUtils.sdkInt >= 18) {
                    drmSessionManager = synchronized(lock) {
                        val manager: DefaultDrmSessionManager? =
                            if (!PlatformUtils.areEqual(drmConfiguration, null)) {
                                com.google.android.exoplayer2.drm.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(drmConfiguration)
                            } else {
                                null
                            }
                        manager!!
                    }
                } else {
                    // With no DRM configuration, or below API 18, a shared instance is used
                    // instead of building one.
                    drmSessionManager = com.google.android.exoplayer2.drm.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb
                }
                val mediaSource = lfDaPjdOsuLanAVYCKgSYxcevLNhmL_2(
                    mediaItem,
                    dataSourceFactory,
                    extractorAdapter,
                    drmSessionManager,
                    loadErrorPolicy,
                    1048576
                )
                // The source is stored on the fragment first and read back below, so the player
                // gets the same instance the fragment keeps.
                fragment.mediaSource = mediaSource

                // Hand the source to the player and start preparing it
                val player = fragment.exoPlayer
                val source = fragment.mediaSource
                player.AGEzxCfVVgMxkDilKRblBfcWRJKORiyq()
                // A single-item list means the player receives exactly one source.
                val list = Collections.singletonList(source)
                player.AGEzxCfVVgMxkDilKRblBfcWRJKORiyq()
                player.xUfxSTJUQgrgrmBmtVuBpuvEOPsxVBBg(list)
                // Preparation starts only after the source list has been handed to the player.
                fragment.exoPlayer.yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX()
            }
        }
    }
}
