/*
 * Wraps an inflated layout of container, text, icon and loading bar into one button whose enabled
 * state and spinner follow a SUButtonStatus, with setters that write straight into the binding's
 * child views.
 */
package com.app.sytetix.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.ColorRes

import app.ui.binding.IconProgressButtonBinding

import com.dalravia.lib.common.utils.exts.setTextColorResource
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.utils.exts.toPx

class FbIconProgressButton @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {

    private var status: SUButtonStatus = SUButtonStatus.Activated
    /**
     * Properties initialize in declaration order, so the binding exists before init calls
     * setButtonStatus; declaring it after the init block would leave it uninitialized there.
     */
    private val binding = IconProgressButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setButtonStatus(status)
    }

    /**
     * Disabled and Loading both disable the view, but only Loading shows the bar, so an idle
     * disabled button looks different from a busy one.
     */
    fun setButtonStatus(status: SUButtonStatus) {
        this.status = status
        when (status) {
            SUButtonStatus.Disabled -> {
                isEnabled = false
                binding.loadingBar.show(false)
            }
            SUButtonStatus.Loading -> {
                isEnabled = false
                binding.loadingBar.show(true)
            }
            SUButtonStatus.Activated -> {
                isEnabled = true
                binding.loadingBar.show(false)
            }
        }
    }

    fun setHeight(height: Int) {
        binding.container.layoutParams?.height = height.toPx
        // Reassigning the same params makes the container lay out again with the new height; with
        // no params yet, neither line changes anything.
        binding.container.layoutParams = binding.container.layoutParams
    }

    fun setIcon(iconResId: Int) {
        // A zero or negative id hides the icon and keeps whatever image it had before.
        binding.progressIcon.show(iconResId > 0)
        if (iconResId > 0) {
            binding.progressIcon.setImageResource(iconResId)
            binding.loadingBar.indeterminateDrawable
        }
    }

    fun setBackground(resId: Int) {
        binding.container.setBackgroundResource(resId)
    }

    fun setProgressIndeterminateDrawable(resId: Int) {
        binding.loadingBar.indeterminateDrawable = context.getDrawable(resId)
    }

    fun setText(text: CharSequence) {
        binding.buttonText.text = text
    }

    fun setTextColor(@ColorRes color: Int) {
        binding.buttonText.setTextColorResource(color)
    }
}
