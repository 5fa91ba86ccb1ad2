package com.app.sytetix.main.oblaro

import android.widget.TextView

/**
 * Passes a TextView click to the adapter listener's onChat, and does nothing while no listener is
 * set.
 */
internal class HomeBindClick7(private val owner: HomePageUserAdapter) : (TextView) -> Unit {
	override fun invoke(it: TextView) {
		owner.clickListener?.onChat()
	}
}
