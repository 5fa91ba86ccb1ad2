/*
 * A text view that reads optional scale, font-padding and font-language attributes from XML, and
 * adds 2dp to its measured width when it is italic or uses font padding. The init block reads the
 * attributes into locals first and applies them after the attribute block ends. onMeasure depends
 * on the italic flag and includeFontPadding set there.
 */
package com.dalravia.base.core.baseview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.AppResources.Styleables

open class FbTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Set to true only during init, when the font type attribute is 6 and the language maps to
     * anything but "en"; onMeasure reads it.
     */
    var italic : Boolean = false
    init {
        var scaleX: Float = 0f
        var scaleY: Float = 0f
        var includePadding: Boolean = false

        if (null != attrs) {
            context.obtainStyledAttributes(attrs, Styleables
                    .FontTextView)?.apply {
                scaleX = getFloat(Styleables.FontTextView_fontScaleX, 0f)
                scaleY = getFloat(Styleables.FontTextView_fontScaleY, 0f)
                includePadding = getBoolean(Styleables.FontTextView_includePadding, false)

                val lang = getInt(Styleables.FontTextView_fontLang, 0)
                val fontType = getInt(Styleables.FontTextView_fontType, 0)

                if (!isInEditMode) {
                    if (fontType == 6) {
                        // Language 2 yields "zh-tw"; 1, the default 0 and any other value yield
                        // "en", so only language 2 turns italic on.
                        val fontLang = when (lang) {
                            1 -> "en"
                            2 -> "zh-tw"
                            else -> "en"
                        }
                        if (fontLang != "en") italic = true
                    }

                    recycle()
                }
            }
        }
        this.includeFontPadding = includePadding
        // Zero is the attribute default and means unset, so the view keeps its own scale unless a
        // positive value was given.
        if (scaleX > 0) this.scaleX = scaleX
        if (scaleY > 0) this.scaleY = scaleY
    }

    // Adds 2dp of width when the text is italic or uses font padding.
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
                measuredWidth + if (italic || includeFontPadding) dpToPx(2) else 0,
                measuredHeight
                )

    }

    companion object {
        fun dpToPx(dp: Int): Int {
            val density = Resources.getSystem().displayMetrics.density
            // Scales by the system display density and truncates, so 2dp at density 2.75 is 5.5,
            // which becomes 5 pixels.
            return (dp.toFloat() * density).toInt()
        }
    }

}
