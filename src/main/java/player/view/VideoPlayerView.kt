/*
 * Plays one looping, muted video from a URL on a TextureRenderView wrapped in a FrameLayout that
 * is placed into a RelativeLayout. loadVideo builds a fresh ExoPlayer each time. The video surface
 * is attached right away if the texture already exists, or later from onSurfaceTextureAvailable.
 * The player's video-size events resize the container to cover or fit its parent. Errors and the
 * first rendered frame go to the RenderCallback. Detaching the container from its window releases
 * the player, so playback calls do nothing until loadVideo runs again.
 */
package player.view

import com.google.android.exoplayer2.video.VideoSize
import app.view.util.AudioVolume

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.app.sytetix.utils.player.render.TextureRenderView
import com.dalravia.lib.common.AppFbContext
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.common.collect.ImmutableList

import kotlin.math.ceil

class VideoPlayerView(context: Context) : TextureView.SurfaceTextureListener,
    Player.Listener {

    val textureView: TextureRenderView = TextureRenderView(context)
    val container: FrameLayout = FrameLayout(context).apply {
        addView(textureView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            // The player's lifetime ends with the window. The surface is cleared before release,
            // and the field is nulled so every later ?. call becomes a no-op.
            override fun onViewDetachedFromWindow(v: View) {
                player?.setVideoSurface(null)
                player?.release()
                player = null
            }
        })
    }
    /**
     * Replaced on each loadVideo and set to null on detach.
     */
    var player: ExoPlayer? = null
    var renderCallback: RenderCallback? = null
    /**
     * Owned here. attachSurface releases the previous Surface only after the player has been
     * switched to the new one.
     */
    private var videoSurface: Surface? = null

    /**
     * The container is removed from any earlier parent before it is added, because Android's
     * addView throws if a child still has a parent.
     */
    fun attachToContainer(videoContainer: RelativeLayout, renderCallback: RenderCallback) {
        this.renderCallback = renderCallback
        removeFromContainer()
        videoContainer.addView(container, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    // Clear the parent RelativeLayout, if there is one, which also detaches the video container
    fun removeFromContainer() {
        (container.parent as? RelativeLayout)?.removeAllViews()
    }

    init {
        textureView.surfaceTextureListener = this
        textureView.setAspectRatio(3)
        textureView.addOnAttachStateChangeListener(AttachStateLogger())
    }

    /**
     * Only logs attach and detach of the render view. It has no effect on playback.
     */
    class AttachStateLogger : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            Log.d("AttachStateChange", view.run { "renderView---onViewAttachedToWindow"})
        }

        override fun onViewDetachedFromWindow(view: View) {
            Log.d("AttachStateChange", view.run { "renderView---onViewDetachedFromWindow"})
        }
    }

    /**
     * The old player is released before a new one is built, so only one exists at a time.
     * Exceptions are printed and swallowed, which can leave a half-set-up or null player.
     */
    fun loadVideo(url: String) {
        try {
            player?.setVideoSurface(null)
            player?.release()
            player = null
            // This class is the listener, so size, error and first-frame events come back to the
            // overrides below. REPEAT_MODE_ONE loops the single item.
            player = ExoPlayer.Builder(AppFbContext.getContext()).build().apply {
                addListener(this@VideoPlayerView)
                repeatMode = Player.REPEAT_MODE_ONE
            }
            val asset = Uri.parse(url)
            val itemBuilder = MediaItem.Builder()
            itemBuilder.setUri(asset)
            val audio = itemBuilder.build()
            player?.let {
                val mediaItems = ImmutableList.of(audio)
                it.setMediaItems(mediaItems)
            }
            // The texture may already be there (a reused player view); the video goes onto it.
            textureView.surfaceTexture?.let { attachSurface(it) }
            player?.prepare()
            player?.playWhenReady = true
            // The shared volume is set directly as well, because setVolume skips it when there is
            // no player.
            AudioVolume.volume = 0f
            setVolume(0f)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Pause player
    fun pausePlayer() {
        try {
            player?.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Every caller runs this to go on playing (onResume, resumePlayback, resumeVideo, with the
    // pause button shown after it).
    fun resumePlayer() {
        try {
            player?.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clamps the volume to 0..1, so 1.5 becomes 1. The player's volume is written only when it
     * differs, and nothing happens without a player.
     */
    fun setVolume(volume: Float) {
        try {
            player?.let {
                val newVolume = volume.coerceIn(0f, 1f)
                if (it.volume != newVolume) {
                    it.volume = newVolume
                }
                // The shared volume the volume icons and toggles read follows the player's.
                AudioVolume.volume = newVolume
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        attachSurface(surface)
    }

    private fun attachSurface(texture: SurfaceTexture) {
        val old = videoSurface
        // The new Surface is made before the old one is released, so the player never holds a
        // released surface.
        videoSurface = Surface(texture)
        player?.setVideoSurface(videoSurface)
        old?.release()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returning false tells the TextureView not to release the SurfaceTexture, since it is
     * released here. The player is detached before videoSurface is released.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        surface.release()
        player?.setVideoSurface(null)
        videoSurface?.release()
        videoSurface = null
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onVideoSizeChanged(vSize: VideoSize) {
        // The size is passed on before the zero check, so the render view also sees 0x0 sizes.
        textureView.setVideoSize(vSize.width, vSize.height)
        var width = vSize.width
        var height = vSize.height

        if (width <= 0 || height <= 0) {
            return
        }

        // At 90 or 270 degrees the on-screen width and height swap.
        if (textureView.rotation % 180 != 0f) {
            width = vSize.height
            height = vSize.width
        }

        val vParent: View = container.parent as? ViewGroup ?: return
        var parentWidth = vParent.width
        var parentHeight = vParent.height
        // An unmeasured parent height is derived from its width: a width of 390 gives 520.
        if (parentHeight == 0) {
            parentHeight = parentWidth * 520 / 390
        }

        if (parentWidth <= 0 || parentHeight <= 0) {
            return
        }

        // Portrait video covers the parent and is centered with negative margins; other video fits inside it
        val lp: RelativeLayout.LayoutParams
        var scale: Float

        val fw = width.toFloat()
        val fh = height.toFloat()

        // Portrait video takes the smaller scale, so it covers the parent. For example, 720x1280
        // in a 1080x1440 parent gives fitW 0.667 and fitH 0.889, so the size is 1080x1920 with top
        // and bottom margins of -240.
        if (width < height) {
            val fitWScale = fw / parentWidth
            val fitHScale = fh / parentHeight
            scale = minOf(fitWScale, fitHScale)
            val fixW = ceil((fw / scale).toDouble()).toInt()
            val fixH = ceil((fh / scale).toDouble()).toInt()
            lp = RelativeLayout.LayoutParams(fixW, fixH)
            if (fitWScale < fitHScale) {
                lp.leftMargin = 0
                lp.rightMargin = 0
                lp.bottomMargin = -(fixH - parentHeight) / 2
                lp.topMargin = lp.bottomMargin
            } else {
                lp.topMargin = 0
                lp.bottomMargin = 0
                lp.leftMargin = -(fixW - parentWidth) / 2
                lp.rightMargin = lp.leftMargin
            }
        } else {
            // Landscape or square video takes the larger scale, so it fits inside the parent. For
            // example, 1920x1080 in a 1080x1440 parent becomes 1080x608, and centering alone
            // places it.
            val fitWScale = fw / parentWidth
            val fitHScale = fh / parentHeight
            scale = maxOf(fitWScale, fitHScale)
            lp = RelativeLayout.LayoutParams(ceil((fw / scale).toDouble()).toInt(), ceil((fh / scale).toDouble()).toInt())
        }

        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // These are RelativeLayout params, which matches the parent that attachToContainer uses.
        container.layoutParams = lp
        textureView.requestLayout()
    }

    /**
     * Only reports and logs the error; the player is kept as it is.
     */
    override fun onPlayerError(error: PlaybackException) {
        renderCallback?.onError()
        Log.d("onPlayerError", error.toString())
    }

    override fun onRenderedFirstFrame() {
        renderCallback?.onFirstFrame()
    }

}
