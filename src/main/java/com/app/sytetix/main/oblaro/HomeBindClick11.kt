/*
 * Clicking the ImageView sends its own fixed greeting string through onSendGreetChat. This is
 * skipped when the adapter has no listener.
 */
package com.app.sytetix.main.oblaro

import android.widget.ImageView

internal class HomeBindClick11(private val owner: HomePageUserAdapter) : (ImageView) -> Unit {
	override fun invoke(it: ImageView) {
		owner.clickListener?.onSendGreetChat("\uD83D\uDC9E")
	}
}
