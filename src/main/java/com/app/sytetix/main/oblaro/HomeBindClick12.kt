/*
 * Passes an ImageView click to the adapter listener's onSendGreetChat with one constant greeting,
 * if a listener is set.
 */
package com.app.sytetix.main.oblaro

import android.widget.ImageView

internal class HomeBindClick12(private val owner: HomePageUserAdapter) : (ImageView) -> Unit {
	override fun invoke(it: ImageView) {
		owner.clickListener?.onSendGreetChat("\uD83E\uDD73")
	}
}
