/*
 * Shows a sheet anchored to the bottom of the screen with one OptionSelectItemView per entry in
 * the builder's options, and reports to onClosed whether it closed without a pick.
 * OptionSelectBuilder collects the list and the close callback, and build() supplies a selection
 * handler that runs the option's menuBlock and then dismisses. A row click clears result before
 * calling onOptionSelected, and onDestroyView later passes result to onClosed, so the flag must be
 * set before the view is torn down.
 */
package com.dalravia.lib.common.views.comdialog

import app.dialog.OptionSelectDialogBinding
import app.res.StyleIds
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.app.sytetix.appshoppay.DialogClickListener2
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.comentity.OptionSelectFbEntity
import com.dalravia.lib.common.views.OptionSelectItemView

class FbOptionSelectDialog(
    private val builder: OptionSelectBuilder,
    private val onOptionSelected: ((FbOptionSelectDialog, OptionSelectFbEntity) -> Unit)?,
    private val onClosed: ((Boolean) -> Unit)?
) : BaseDialogFragment<ViewBinding>() {

    /**
     * Passed to onClosed when the view is destroyed: true (cancelled) unless an option was picked.
     * It is reset to true on each view creation.
     */
    private var result = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        OptionSelectDialogBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, StyleIds.bottom_pop_dialog)
    }

    override fun onStart() {
        super.onStart()
        // The window is only available once the dialog exists, which it does by onStart; the
        // transparent background lets the layout draw its own.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        result = true
        (binding!! as OptionSelectDialogBinding).contentLayout?.run {
            // A null or empty option list turns the chain into null, so the rows below are skipped
            // and the layout keeps whatever children it already has.
            if (builder.options.isNullOrEmpty()) null
            else this
        }?.run {
            // Clearing first ensures each option appears exactly once in the layout.
            removeAllViews()
            // The `!!` cannot fail here because the null case was filtered out just above.
            builder.options!!.forEach {
                addView(OptionSelectItemView(context, it).apply {
                    setOnClickListener { view ->
                        result = false
                        // With the handler from build(), this dismisses the dialog, so onClosed
                        // later receives false.
                        onOptionSelected?.let { clickAction -> clickAction(this@FbOptionSelectDialog, it)}
                    }
                })
            }
        }
        (binding!! as OptionSelectDialogBinding).closeButton.setOnClickListener(DialogClickListener2(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown and reports true unless a row was clicked while this view
        // existed.
        onClosed?.invoke(result)
    }

    class OptionSelectBuilder(@Suppress("UNUSED_PARAMETER") ignored: Int) {
        public var options: ArrayList<OptionSelectFbEntity>? = null
        public val onOptionSelected: ((FbOptionSelectDialog, OptionSelectFbEntity) -> Unit)? = null
        public var onClosed: ((Boolean) -> Unit)? = null

        /**
         * Returns the builder itself so calls can be chained before build().
         */
        fun setOptionList(list: ArrayList<OptionSelectFbEntity>) = apply { options = list }

        fun setOnDismiss(block: (Boolean) -> Unit) = apply { onClosed = block }

        /** A picked option runs its menuBlock and closes the dialog. */
        fun build() = FbOptionSelectDialog(this, { dialog, option ->
            option.menuBlock?.invoke()
            // Dismissing destroys the view, which triggers onDestroyView and the onClosed report.
            dialog.dismiss()
        }, onClosed)
    }
}
