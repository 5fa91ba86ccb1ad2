package com.app.sytetix.main.oblaro

import android.widget.ImageView

/**
 * Clicking the ImageView sends a further fixed greeting through onSendGreetChat, provided the
 * adapter's listener is set.
 */
internal class HomeBindClick9(private val owner: HomePageUserAdapter) : (ImageView) -> Unit {
	override fun invoke(it: ImageView) {
		owner.clickListener?.onSendGreetChat("\uD83E\uDD70")
	}
}
