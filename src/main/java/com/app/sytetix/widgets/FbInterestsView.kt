/*
 * Shows interest strings as wrapping single-line chips: each setDataSource call removes earlier
 * children and adds one bold text view per string with the given background and color, 8 toPx
 * apart horizontally, with 20 toPx passed to setMaxWidthReservedSpace.
 */
package com.app.sytetix.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.app.cryptosignal.R
import com.dalravia.base.core.baseview.FbTextView
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.utils.exts.toPx
import com.dalravia.lib.common.views.widget.FlowLayout

class FbInterestsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FlowLayout(context, attrs) {

    init {
        setHorizontalChildGap(8.toPx)
        setMaxWidthReservedSpace(20.toPx)
        setIsSingleLineWrapWidth(true)
    }

    fun setDataSource(
        tags: List<String>, @DrawableRes backgroundRes: Int = R.drawable.bg_fbls_tag_nor,
        @ColorRes textColorRes: Int = R.color.cl_effef3
    ) {
        // Clearing first means repeated calls replace the chips instead of appending to them.
        removeAllViews()
        val tagHorizontalPadding = 10.toPx
        val tagVerticalPadding = 6.toPx
        tags.forEach {
            val tag = FbTextView(context).apply {
                typeface =
                    Typeface.createFromAsset(this.context.assets, "gilroy_bold.ttf")
                setTextColor(
                    ContextCompat.getColor(
                        AppFbContext.context,
                        textColorRes
                    )
                )
                setBackgroundResource(backgroundRes)
                gravity = Gravity.CENTER
                // Unlike FbImgTagsView, each chip keeps its text on one line.
                isSingleLine = true
                setPadding(
                    tagHorizontalPadding,
                    tagVerticalPadding,
                    tagHorizontalPadding,
                    tagVerticalPadding
                )
                // A tag "music" shows as "# music", with a space after the hash, and with larger
                // padding and text size than FbImgTagsView chips.
                text = "# $it"
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
            }
            addView(tag)
        }
    }
}
