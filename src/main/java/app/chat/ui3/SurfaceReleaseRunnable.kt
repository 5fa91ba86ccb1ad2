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
                val surface = v.surface
                if (surface != null) {
                    // Notify every registered surface listener before the surface goes away
                    for (listener in v.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU) {
                        listener.DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw()
                    }
                }
                // Both objects are released and their fields nulled, so a later run finds null and
                // its safe calls skip the release.
                v.surfaceTexture?.release()
                surface?.release()
                v.surfaceTexture = null
                v.surface = null
            }
        }
    }
}
