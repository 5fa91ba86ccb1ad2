/*
 * Draws a progress button from an inflated layout holding a container, a progress bar and a text
 * view, and switches it between disabled, loading and active looks. The constructor inflates the
 * layout, reads per-state backgrounds and text colors from XML attributes, then applies the
 * disabled look. setButtonStatus records the status that isLoading later reports and updates
 * enabled state, spinner, text color and background together. Height and label are set by separate
 * calls that status changes leave alone.
 */
package com.app.sytetix.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.login.UploadResultMapper
import app.ui.binding.FblsProgressButtonBinding
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.utils.exts.toPx

class SUFbProgressButton @JvmOverloads  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this FrameLayout; as a
     * property initializer it runs before init, so init can already style its views.
     */
    private val binding: FblsProgressButtonBinding = FblsProgressButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private var buttonStatus: SUButtonStatus = SUButtonStatus.Disabled
    /**
     * init overwrites each of these defaults, so the fallbacks passed to the TypedArray getters
     * are what take effect when an attribute is missing.
     */
    @DrawableRes
    private var disabledBackground: Int = R.drawable.bg_fbls_progress_btn_disable
    @DrawableRes
    private var loadingBackground: Int = R.drawable.bg_fbls_progress_btn_loading
    @DrawableRes
    private var activeBackground: Int = R.drawable.bg_fbls_progress_btn_active
    @ColorInt
    private var disabledTextColor: Int = Color.parseColor("#676767")
    @ColorInt
    private var loadingTextColor: Int = Color.WHITE
    @ColorInt
    private var activeTextColor: Int = Color.WHITE


    init {
        // Attributes are read by position, so each index must match the order of entries in
        // UploadResultMapper.SUFbProgressButton. An attribute that is absent falls back to
        // the default given here.
        val typedArray = context.obtainStyledAttributes(attrs, UploadResultMapper.SUFbProgressButton)
        disabledBackground = typedArray.getResourceId(2, R.drawable.bg_fbls_progress_btn_disable)
        loadingBackground = typedArray.getResourceId(4, R.drawable.bg_fbls_progress_btn_loading)
        activeBackground = typedArray.getResourceId(0, R.drawable.bg_fbls_progress_btn_active)
        disabledTextColor  = typedArray.getColor(3, Color.parseColor("#FFFFFF"))
        loadingTextColor  = typedArray.getColor(5, Color.WHITE)
        activeTextColor  = typedArray.getColor(1, Color.WHITE)
        // Recycling hands the array back for reuse, so it must follow the last read.
        typedArray.recycle()

        setButtonStatus(SUButtonStatus.Disabled)

    }

    /**
     * Only Activated enables the view; Disabled and Loading both turn clicks off, and Loading
     * alone shows the spinner, so a tap during loading is ignored until the status returns to
     * Activated.
     */
    fun setButtonStatus(status: SUButtonStatus) {
        buttonStatus = status
        when (buttonStatus) {
            SUButtonStatus.Disabled -> {
                isEnabled = false
                binding.progressBar.show(false)
                binding.progressText.setTextColor(disabledTextColor)
                binding.container.setBackgroundResource(disabledBackground)
            }

            SUButtonStatus.Loading -> {
                isEnabled = false
                binding.progressBar.show(true)
                binding.progressText.setTextColor(loadingTextColor)
                binding.container.setBackgroundResource(loadingBackground)
            }

            SUButtonStatus.Activated -> {
                isEnabled = true
                binding.progressBar.show(false)
                binding.progressText.setTextColor(activeTextColor)
                binding.container.setBackgroundResource(activeBackground)
            }

            else -> {
                // no-op
            }
        }
    }

    /**
     * The height argument is in dp and converted with toPx; assigning the params back, rather than
     * only mutating them, makes the view request a new layout.
     */
    fun setHeight(height:Int){
        binding.container.layoutParams?.apply {
            this.height = height.toPx
        }.run {
            binding.container.layoutParams = this
        }
    }

    fun setText(text:CharSequence){
        binding.progressText.text = text
    }

    /**
     * Reflects the status last passed to setButtonStatus; right after construction that is
     * Disabled, so it returns false.
     */
    fun isLoading(): Boolean{
        return SUButtonStatus.Loading == buttonStatus
    }
}
