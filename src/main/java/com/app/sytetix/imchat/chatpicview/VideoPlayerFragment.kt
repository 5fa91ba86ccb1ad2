/*
 * Builds an ExoPlayer for each view. A listener ties playWhenReady to the play icon and the bar
 * button, shows loading while buffering, and hides the thumbnail at the first frame. A posted
 * runnable prepares the video URL, and a Timer runs VideoProgressTask every 500 ms. onResume and
 * onPause start and stop playback, and togglePlayPause flips it. onDestroyView stops the timer and
 * releases the player, so exoPlayer is usable only between onViewCreated and onDestroyView.
 */
package com.app.sytetix.imchat.chatpicview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.chat.ui3.FragmentClickListener
import app.chat.ui3.MultiTargetClickListener
import app.chat.ui3.PreviewToggleClickListener
import app.chat.ui3.VideoPlayerClickListener
import app.chat.ui3.VideoProgressTask
import app.chat.ui3.VideoSourcePrepareRunnable
import app.res.loadImage
import app.ui.binding.MultipleVideoItemBinding
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.exts.show
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import java.util.Locale
import java.util.Timer

/**
 * Plays one chat video full screen (FbImageActivity, and a page of MediaPagerAdapter): the thumbnail
 * shows until the first frame, a tap on the picture shows or hides the viewer's bars, the play icon
 * and the control bar play and pause, and the bar follows the position.
 */
class VideoPlayerFragment : Fragment() {
    lateinit var binding: MultipleVideoItemBinding
    lateinit var exoPlayer: ExoPlayer
    lateinit var mediaSource: MediaSource
    private var progressTimer: Timer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MultipleVideoItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.multipleVideoThumb.loadImage(requireContext(), requireArguments().getString(KEY_URL), radius = 0)
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                // The big play icon shows only while playback is not requested. The bar's button
                // shows pause while it is.
                binding.multiplePlayIcon.show(!playWhenReady)
                controlView<ImageView>(R.id.ivVideoPlayPause).setImageResource(
                    if (playWhenReady) R.mipmap.ic_fbls_video_pause else R.mipmap.ic_fbls_video_play
                )
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // Loading shows only in STATE_BUFFERING and hides again on READY, ENDED or IDLE.
                binding.loadingLayout.show(playbackState == Player.STATE_BUFFERING)
            }

            override fun onRenderedFirstFrame() {
                // The thumbnail stays over the player until a frame is actually drawn, so no blank
                // surface shows while loading.
                binding.multipleVideoThumb.show(false)
            }
        })
        // The built-in controller is off, and the videoControl bar takes its place.
        binding.multipleVideoPlayer.useController = false
        binding.multipleVideoPlayer.setOnClickListener(PreviewToggleClickListener())
        binding.multiplePlayIcon.setOnClickListener(FragmentClickListener(this, 0))
        binding.videoControl.root.setOnClickListener(VideoPlayerClickListener())
        controlView<View>(R.id.ivVideoPlayPause).setOnClickListener(MultiTargetClickListener(this, 0))
        controlView<SeekBar>(R.id.playProgress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeking only on release avoids a seek for every drag step. Progress is in
                // milliseconds because updateProgress sets max to the duration.
                exoPlayer.seekTo(seekBar.progress.toLong())
            }
        })
        view.post(VideoSourcePrepareRunnable(this, requireArguments().getString(KEY_VIDEO_URL)))
        // With delay 0 and period 500 ms, the first tick runs at once, then twice a second on the
        // Timer's own thread.
        progressTimer = Timer().apply { schedule(VideoProgressTask(this@VideoPlayerFragment), 0L, 500L) }
    }

    // Only the page on screen is resumed, so only that one plays.
    override fun onResume() {
        super.onResume()
        // Without autoPlay the video stays paused until it is started by hand.
        if (requireArguments().getBoolean(KEY_AUTO_PLAY)) exoPlayer.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        exoPlayer.playWhenReady = false
    }

    override fun onDestroyView() {
        // The timer is cancelled before the release so later ticks do not read a released player.
        progressTimer?.cancel()
        exoPlayer.release()
        super.onDestroyView()
    }

    fun togglePlayPause() {
        // Once playback has ended, flipping playWhenReady from true would only pause. So the
        // position goes back to the start and playback is requested.
        if (exoPlayer.playbackState == Player.STATE_ENDED) {
            exoPlayer.seekTo(INITIAL_POSITION.toLong())
            exoPlayer.playWhenReady = true
        } else exoPlayer.playWhenReady = !exoPlayer.playWhenReady
    }

    private fun <T : View> controlView(id: Int): T = binding.videoControl.root.findViewById(id)

    companion object Factory {
        const val INITIAL_POSITION = 0
        private const val KEY_URL = "url"
        private const val KEY_VIDEO_URL = "videoUrl"
        private const val KEY_AUTO_PLAY = "autoPlay"

        /** url: the picture shown until the video plays; videoUrl: the video. */
        fun newInstance(url: String, videoUrl: String, autoPlay: Boolean) = VideoPlayerFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL, url)
                putString(KEY_VIDEO_URL, videoUrl)
                putBoolean(KEY_AUTO_PLAY, autoPlay)
            }
        }

        /** Moves the control bar to the player's position (VideoProgressTask, on the main thread). */
        @JvmStatic
        fun updateProgress(fragment: VideoPlayerFragment) {
            // ExoPlayer reports an unknown duration as a negative value. That becomes 0, so max
            // and the total time stay at zero until the length is known.
            val duration = fragment.exoPlayer.duration.coerceAtLeast(0L)
            val position = fragment.exoPlayer.currentPosition
            fragment.controlView<SeekBar>(R.id.playProgress).apply {
                max = duration.toInt()
                progress = position.toInt()
            }
            fragment.controlView<TextView>(R.id.tvVideoCurrentTime).text = time(position)
            fragment.controlView<TextView>(R.id.tvVideoTotalTime).text = time(duration)
        }

        // Minutes are not wrapped into hours: 125000 ms gives 02:05 and 3725000 ms gives 62:05.
        private fun time(ms: Long) = String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60)
    }
}
