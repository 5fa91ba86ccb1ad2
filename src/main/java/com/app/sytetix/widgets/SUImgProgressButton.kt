/*
 * Shows an image button that swaps its image for a spinner while loading, with a background color
 * resource per state read from XML attributes. Construction inflates the layout, reads the
 * attributes and applies the disabled look; setButtonStatus then changes enabled state, spinner,
 * image visibility and background together. It keeps no record of the current status. Container
 * and image sizes are set in dp through separate calls.
 */
package com.app.sytetix.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.login.UploadResultMapper as ProgressButtonStyleable
import app.ui.binding.ImageProgressButtonBinding
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.utils.exts.toPx

class SUImgProgressButton  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ImageProgressButtonBinding = ImageProgressButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Loading and active default to the same color, so unless attributes set them apart only the
     * disabled state changes the background.
     */
    @ColorRes
    private var disabledBackground = R.color.cr_434343
    @ColorRes
    private var loadingBackground = R.color.color_e9b65a
    @ColorRes
    private var activeBackground = R.color.color_e9b65a

    init {
        // Index 0 is the active background, 1 the disabled one and 2 the loading one, following
        // the attribute order in SUImageProgressButton.
        val typedArray = context.obtainStyledAttributes(attrs, ProgressButtonStyleable.SUImageProgressButton)
        disabledBackground = typedArray.getResourceId(1, R.color.cr_434343)
        loadingBackground = typedArray.getResourceId(2, R.color.color_e9b65a)
        activeBackground = typedArray.getResourceId(0, R.color.color_e9b65a)
        typedArray.recycle()
        setButtonStatus(SUButtonStatus.Disabled)
    }

    fun setButtonStatus(status: SUButtonStatus) {
        when (status) {
            SUButtonStatus.Disabled -> {
                isEnabled = false
                binding.progressBar.show(false)
                binding.container.setBackgroundResource(disabledBackground)
                binding.image.show(true)
            }

            SUButtonStatus.Loading -> {
                isEnabled = false
                binding.progressBar.show(true)
                binding.container.setBackgroundResource(loadingBackground)
                // The image is hidden whenever the spinner is shown, so only one of the two is
                // visible in this state.
                binding.image.show(false)
            }

            SUButtonStatus.Activated -> {
                isEnabled = true
                binding.progressBar.show(false)
                binding.container.setBackgroundResource(activeBackground)
                binding.image.show(true)
            }

            else -> {
                // no-op
            }
        }
    }

    /**
     * Also forces the image visible, so calling it while Loading shows the image next to the
     * spinner until the status changes again.
     */
    fun setImage(@DrawableRes img:Int){
        binding.image.setImageResource(img)
        binding.image.show(true)
    }

    /**
     * w and h are in dp; the converted pixels are written into the image's existing params, which
     * are reassigned so a new layout is requested.
     */
    fun setImageMeasureSize(w:Int,h:Int){
        binding.image.layoutParams?.apply {
            this.width = w.toPx
            this.height = h.toPx
        }.run {
            binding.image.layoutParams = this
        }
    }



    fun setMeasureSize(w:Int, h:Int){
        binding.container.layoutParams?.apply {
            this.width = w.toPx
            this.height = h.toPx
        }.run {
            binding.container.layoutParams = this
        }
    }
}

// The binding names its views after the layout ids (iv_image, item_fbls_img_progress_button,
// progress_button_loading); this button calls them image, container and progressBar.
private val ImageProgressButtonBinding.image get() = ivImage
private val ImageProgressButtonBinding.container get() = itemFblsImgProgressButton
private val ImageProgressButtonBinding.progressBar get() = progressButtonLoading
