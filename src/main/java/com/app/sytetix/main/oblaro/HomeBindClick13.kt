/*
 * The ImageView's click sends a constant greeting via onSendGreetChat. The listener is read from
 * the adapter on each click.
 */
package com.app.sytetix.main.oblaro

import android.widget.ImageView

internal class HomeBindClick13(private val owner: HomePageUserAdapter) : (ImageView) -> Unit {
	override fun invoke(it: ImageView) {
		owner.clickListener?.onSendGreetChat("\uD83D\uDE18")
	}
}
