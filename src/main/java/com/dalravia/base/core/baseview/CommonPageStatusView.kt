/*
 * Builds the cover in code as two full-size layers in one FrameLayout: the loading row is visible
 * at first, while the status block and its retry button start hidden until the controller shows
 * them.
 */
package com.dalravia.base.core.baseview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.app.cryptosignal.R

/**
 * A page's loading / error cover (WebPageController): a loading row (spinner and text) and a
 * status block (icon, title, retry button); the controller shows and fills the parts.
 */
class CommonPageStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val loadingText = TextView(context)
    /**
     * A LinearLayout's default horizontal orientation puts the spinner to the left of the text.
     */
    val loadingLayout = LinearLayout(context).apply {
        gravity = Gravity.CENTER
        addView(ProgressBar(context))
        addView(loadingText)
    }
    val statusIcon = ImageView(context)
    val statusTitle = TextView(context).apply { gravity = Gravity.CENTER }
    /**
     * Stays hidden inside a shown status block until it is made visible itself.
     */
    val retryButton = TextView(context).apply {
        gravity = Gravity.CENTER
        setText(R.string.page_fbls_retry)
        visibility = View.GONE
    }
    /**
     * Added after the loading row, so it draws on top when both are visible.
     */
    val statusLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        visibility = View.GONE
        addView(statusIcon)
        addView(statusTitle)
        addView(retryButton)
    }

    init {
        addView(loadingLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(statusLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
