package com.app.sytetix.main.oblaro

import android.widget.TextView

/**
 * Passes a TextView click to onGoToChat through the adapter's listener, doing nothing if
 * clickListener is null.
 */
internal class HomeBindClick8(private val owner: HomePageUserAdapter) : (TextView) -> Unit {
	override fun invoke(it: TextView) {
		owner.clickListener?.onGoToChat()
	}
}
