/*
 * Displays a frameless alert dialog whose texts come from the DismissClickListener object given to
 * the constructor. onCreate sets the style, onStart sizes the window, and onViewCreated copies the
 * holder's strings into the AlertDialogBinding views, hiding the title and each button whose text
 * is null or empty. The cancel, close and confirm buttons each get a different listener class,
 * each built with this dialog and 1.
 */
package com.dalravia.lib.common.views.comdialog

import app.dialog.AlertDialogBinding
import app.legal.DialogDismissAndNotifyListener
import app.legal.DismissDialogClickListener
import app.res.StyleIds
import app.statusbar.ScreenUtils
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.app.sytetix.appshoppay.DialogClickListener
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.utils.exts.show

class CommonVerticalAlertDialog(val builder: DismissClickListener) : BaseDialogFragment<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        AlertDialogBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, so it is called here in onCreate rather
        // than in onStart or onViewCreated.
        setStyle(STYLE_NO_FRAME, StyleIds.com_anim_dialog)
    }

    /**
     * Only delegates to the base class; the holder's onComplete and onCancel are not called here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The window width is 0.803 of the screen width, truncated toward zero by toInt(), so a
        // 1080 px screen gives 867 px; the height wraps the content.
        applyDialogWindow(this, (ScreenUtils.getScreenWidth(context) * 0.803).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Assigning paint.flags replaces every existing paint flag with the underline flag alone,
     * which is why anti-aliasing is switched back on in the very next step.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!! as AlertDialogBinding).title.text = builder.title
        (binding!! as AlertDialogBinding).content.text = builder.content
        (binding!! as AlertDialogBinding).cancelButton.text = builder.cancelText
        (binding!! as AlertDialogBinding).confirmButton.text = builder.confirmText
        (binding!! as AlertDialogBinding).closeButton.show(false)
        (binding!! as AlertDialogBinding).divider.show("".isNotEmpty())
        (binding!! as AlertDialogBinding).subtitle.show("".isNotEmpty())
        (binding!! as AlertDialogBinding).subtitle.text = ""
        (binding!! as AlertDialogBinding).cancelButton.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        (binding!! as AlertDialogBinding).cancelButton.paint.isAntiAlias = true//抗锯齿
        (binding!! as AlertDialogBinding).title.show(builder.title.isNullOrEmpty().not())
        (binding!! as AlertDialogBinding).cancelButton.show(builder.cancelText.isNullOrEmpty().not())
        (binding!! as AlertDialogBinding).confirmButton.show(builder.confirmText.isNullOrEmpty().not())
        (binding!! as AlertDialogBinding).content.setTextIsSelectable(builder.selectable)
        (binding!! as AlertDialogBinding).cancelButton.setOnClickListener(DialogDismissAndNotifyListener(this, 1))
        (binding!! as AlertDialogBinding).closeButton.setOnClickListener(DismissDialogClickListener(this, 1))
        (binding!! as AlertDialogBinding).confirmButton.setOnClickListener(DialogClickListener(this, 1))
        // A cancelable dialog can also be closed by the back key or a touch outside it, without
        // any button listener running.
        isCancelable = true
    }

    /**
     * Holds the texts and options read by onViewCreated; an empty title, cancelText or confirmText
     * hides the matching view.
     */
    class DismissClickListener() {

        var title = ""
        var content = ""
        var cancelText = ""
        var confirmText = ""
        /**
         * When true, the user can select the content text.
         */
        var selectable = false

        var onComplete: (() -> Any)? = null
        var onCancel: (() -> Any)? = null
    }
}
