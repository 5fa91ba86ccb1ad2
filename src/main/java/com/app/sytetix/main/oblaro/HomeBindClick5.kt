package com.app.sytetix.main.oblaro

import androidx.appcompat.widget.AppCompatImageView

/**
 * Passes an AppCompatImageView click to onActionClick on the adapter's current listener, or
 * ignores it if none is set.
 */
internal class HomeBindClick5(private val owner: HomePageUserAdapter) : (AppCompatImageView) -> Unit {
	override fun invoke(it: AppCompatImageView) {
		owner.clickListener?.onActionClick()
	}
}
