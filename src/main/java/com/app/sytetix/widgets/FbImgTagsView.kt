/*
 * Shows a list of strings as wrapping tag chips: each setDataSource call drops the old children
 * and adds one multi-line text view per string, styled with the given background and text color,
 * with 4 and 8 toPx gaps between chips.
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

/** 以标签形态（流式布局）来展示图片的tags
 */
class FbImgTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FlowLayout(context, attrs) {

    init {
        setHorizontalChildGap(4.toPx)
        setVerticalChildGap(8.toPx)
        setIsSingleLineWrapWidth(false)
    }

    /**
     * An empty list leaves the view with no children; the defaults apply when a caller passes only
     * the tags.
     */
    fun setDataSource(
        tags: List<String>, @DrawableRes backgroundRes: Int = R.drawable.bg_fbls_img_tag,
        @ColorRes textColorRes: Int = R.color.ffffff_80
    ) {
        removeAllViews()
        val tagHorizontalPadding = 8.toPx
        val tagVerticalPadding = 4.toPx
        tags.forEach {
            val tag = FbTextView(context).apply {
                // A fresh typeface is loaded from assets for every tag.
                typeface =
                    Typeface.createFromAsset(this.context.assets, "gilroy_medium.otf")
                // The color is resolved through the app-wide context rather than this view's own
                // context.
                setTextColor(
                    ContextCompat.getColor(
                        AppFbContext.context,
                        textColorRes
                    )
                )
                setBackgroundResource(backgroundRes)
                gravity = Gravity.CENTER
                isSingleLine = false
                setPadding(
                    tagHorizontalPadding,
                    tagVerticalPadding,
                    tagHorizontalPadding,
                    tagVerticalPadding
                )
                // A tag "sunset" shows as "#sunset", with no space after the hash.
                text = "#${it}"
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
            }
            addView(tag)
        }
    }
}
