package com.app.sytetix.utils.player.render

import android.content.Context
import android.view.TextureView

/** The texture the shared video player draws on; VideoPlayerView sizes its container to the video. */
class TextureRenderView(context: Context) : TextureView(context) {
    var aspectRatio = 0
        private set
    var videoWidth = 0
        private set
    var videoHeight = 0
        private set

    fun setAspectRatio(aspectRatio: Int) {
        this.aspectRatio = aspectRatio
        requestLayout()
    }

    fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }
}
