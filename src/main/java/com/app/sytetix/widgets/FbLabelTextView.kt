/*
 * A label row that shows a title, a content text and an arrow, and forwards clicks on the whole
 * view to a callback.
 */
package com.app.sytetix.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import app.sytetix.media.InvokeClickListener
import app.ui.binding.LabelTextBinding

import com.dalravia.lib.common.utils.exts.show

class FbLabelTextView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {

    companion object
    {
        // @JvmField exposes this constant to Java callers as a plain static field.
        @JvmField
        val placeholderFlag: Int = 0
    }

    private val binding = LabelTextBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindLabel(title: String, content: String, onClickListener: (() -> Unit)?) {
        binding.labelTitle.text = title
        binding.labelContent.text = content
        binding.labelArrow.show(true)
        // A null callback still installs a listener whose clicks do nothing; each call replaces
        // the previous listener.
        setOnClickListener(InvokeClickListener { onClickListener?.invoke() })
    }

    fun getLabelContentView(): TextView = binding.labelContent
}
