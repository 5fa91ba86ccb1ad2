package com.app.sytetix.main.oblaro

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Passes a ConstraintLayout click to onOtherProfilePage. The adapter's listener is looked up at
 * click time, so a later replacement is honored.
 */
internal class HomeBindClick3(private val owner: HomePageUserAdapter) : (ConstraintLayout) -> Unit {
	override fun invoke(it: ConstraintLayout) {
		owner.clickListener?.onOtherProfilePage()
	}
}
