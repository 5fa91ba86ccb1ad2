package com.app.sytetix.main.oblaro

import androidx.appcompat.widget.AppCompatImageView

/**
 * An AppCompatImageView click calls checkVipThenRoute on the adapter's listener. It is read at
 * each click and skipped when null.
 */
internal class HomeBindClick6(private val owner: HomePageUserAdapter) : (AppCompatImageView) -> Unit {
	override fun invoke(it: AppCompatImageView) {
		owner.clickListener?.checkVipThenRoute()
	}
}
