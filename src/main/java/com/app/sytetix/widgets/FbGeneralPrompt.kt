/*
 * Sets up a prompt text view in init: 16 of padding on each side, a light prompt icon at the start
 * with a 6 gap, and a transparent background.
 */
package com.app.sytetix.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import androidx.core.content.ContextCompat as DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2

import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.exts.toPx

class FbGeneralPrompt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {

    init {
        setPadding(16.toPx, 16.toPx, 16.toPx, 16.toPx)
        // If getDrawable returns null, no icon is shown and no drawable padding is set.
        DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2.getDrawable(context, R.mipmap.ic_fbls_prompt_light)?.apply {
            // setCompoundDrawables draws with the drawable's own bounds, so without this call the
            // icon would have zero size.
            setBounds(0, 0, minimumWidth, minimumHeight)
            setCompoundDrawables(this, null, null, null)
            compoundDrawablePadding = 6.toPx
        }
        setBackgroundResource(R.drawable.transparent)
    }
}
