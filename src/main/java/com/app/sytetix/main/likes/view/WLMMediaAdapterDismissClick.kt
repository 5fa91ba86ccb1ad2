package com.app.sytetix.main.likes.view

import androidx.appcompat.widget.AppCompatImageView

/**
 * Ignores the tapped view and only calls onDismiss on the adapter.
 */
class WLMMediaAdapterDismissClick(private val adapter: WLMMediaAdapter):(AppCompatImageView)->Unit{
    override fun invoke(it: AppCompatImageView) {
        adapter.onDismiss()
    }
}
