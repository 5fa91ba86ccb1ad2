package com.app.sytetix.main.oblaro

import android.widget.TextView

/**
 * A TextView click also routes to onOtherProfilePage, and nothing happens when clickListener is
 * null.
 */
internal class HomeBindClick4(private val owner: HomePageUserAdapter) : (TextView) -> Unit {
	override fun invoke(it: TextView) {
		owner.clickListener?.onOtherProfilePage()
	}
}
