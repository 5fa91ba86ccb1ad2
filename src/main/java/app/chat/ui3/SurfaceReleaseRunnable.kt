package app.chat.ui3

import com.app.sytetix.imchat.chatpicview.VideoPlayerFragment
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView

public class SurfaceReleaseRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        // kind 0 casts target to VideoPlayerFragment. Any other value casts it to
        // SphericalGLSurfaceView.
        when (kind) {
            0 -> {
                val f = target as VideoPlayerFragment
                VideoPlayerFragment.updateProgress(f)
            }
            else -> {
                val v = target as SphericalGLSurfaceView
                // ExoPlayer 2.19.1 keeps the surface texture and the surface listeners private (its own
                // detach releases them); the surface it hands out is released here.
                v.videoSurface?.release()
            }
        }
    }
}
