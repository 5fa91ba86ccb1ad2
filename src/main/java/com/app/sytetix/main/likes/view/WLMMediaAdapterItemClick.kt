/*
 * Holds a fixed adapter position and forwards it to onItemClick on tap, ignoring the tapped view.
 */
package com.app.sytetix.main.likes.view

import androidx.appcompat.widget.AppCompatImageView

class WLMMediaAdapterItemClick(private val adapter: LikesUserMediaAdapter,
                               private val position: Int)
    : (AppCompatImageView) -> Unit {

    override fun invoke(it: AppCompatImageView) {
        adapter.onItemClick(position);

    }
}
