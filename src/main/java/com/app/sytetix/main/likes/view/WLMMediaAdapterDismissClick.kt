package com.app.sytetix.main.likes.view

import androidx.appcompat.widget.AppCompatImageView

/**
 * Ignores the tapped view and only calls the adapter's more-icon action (onLikeUserMoreClick).
 */
class WLMMediaAdapterDismissClick(private val adapter: LikesUserMediaAdapter):(AppCompatImageView)->Unit{
    override fun invoke(it: AppCompatImageView) {
        adapter.onLikeUserMoreClick()
    }
}
