package com.app.sytetix.main.oblaro

import androidx.appcompat.widget.AppCompatImageView

/**
 * Reports a comment tap, which is dropped silently while no clickListener is set.
 */
internal class HomeBindClick6(private val owner: OblaRoAdapter) : (AppCompatImageView) -> Unit {
	override fun invoke(it: AppCompatImageView) {
		owner.clickListener?.onCommentClick()
	}
}
