/*
 * Centered alert dialog that shows a title, a message and a confirm button, filled from a Builder
 * whose fields must be set before the dialog is shown. The layout is inflated during construction
 * and again in onCreate, which replaces both the binding and the content view. onStart then sizes
 * the window to 85% of the screen width, with a dimmed background and a transparent window
 * backdrop. Confirm runs the builder's optional callback before dismissing, while the close and
 * cancel listeners only dismiss.
 */
package app.dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import app.dialog.CommonAlertBinding
import app.res.StyleIds
import app.statusbar.ScreenUtils

import com.app.sytetix.main.privacy.PrivacyImageFbActivity
import com.dalravia.lib.common.utils.exts.show

class MessageDialog(context: PrivacyImageFbActivity, val builder: Builder) :
    Dialog(context, StyleIds.com_anim_dialog) {
    lateinit var binding: CommonAlertBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleView.text = builder.title
        binding.contentView.text = builder.message
        binding.cancelButton.text = ""
        binding.confirmButton.text = builder.confirmText

        binding.closeButton.show(false)
        // The title appears only when it is non-empty, and the confirm button likewise appears
        // only with non-empty text.
        binding.titleView.show(!builder.title.isNullOrEmpty())
        binding.cancelButton.show(!"".isEmpty())
        binding.confirmButton.show(!builder.confirmText.isNullOrEmpty())
        binding.contentView.gravity = Gravity.CENTER
        binding.contentView.setTextIsSelectable(false)
        binding.cancelButton.setOnClickListener { dismissOnCancel() }

        binding.closeButton.setOnClickListener { dismissQuietly() }
        binding.confirmButton.setOnClickListener { confirmAndDismiss() }
        // The back key can close the dialog, and doing so does not run the confirm callback.
        setCancelable(true)
    }

    override fun onStart() {
        super.onStart()
        val params = window?.attributes
        params?.let {
            it.gravity = Gravity.CENTER
            it.windowAnimations = StyleIds.com_anim_dialog
            // 85% of the screen width
            it.width = (ScreenUtils.getScreenWidth(context) * 0.85).toInt()
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.dimAmount = 0.5f
        }
        window?.let {
            it.setAttributes(params)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Each field is read only in onCreate, so later changes are not shown; the return value of
     * onConfirm is ignored.
     */
    class Builder {
        var onConfirm: (() -> Any?)? = null
        var title: String = ""
        var message: String = ""
        var confirmText: String = ""
    }

    private fun confirmAndDismiss() {
        builder.onConfirm?.invoke()
        super.dismiss()
    }

    private fun dismissOnCancel() {
        super.dismiss()
    }

    private fun dismissQuietly() {
        super.dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    init {
        binding = CommonAlertBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.rootView)
    }
}
