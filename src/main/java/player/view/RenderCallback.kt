package player.view

/** What a page learns from the shared video player (VideoPlayerView.attachToContainer). */
interface RenderCallback {
    /** The first video frame is on screen. */
    fun onFirstFrame()

    fun onError()
}
