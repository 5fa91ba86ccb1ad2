/*
 * Passes an ImageView click to onSendGreetChat with a fixed greeting string, and does nothing
 * while clickListener is null.
 */
package com.app.sytetix.main.oblaro

import android.widget.ImageView

internal class HomeBindClick10(private val owner: HomePageUserAdapter) : (ImageView) -> Unit {
	override fun invoke(it: ImageView) {
		owner.clickListener?.onSendGreetChat("\uD83D\uDC4B")
	}
}
