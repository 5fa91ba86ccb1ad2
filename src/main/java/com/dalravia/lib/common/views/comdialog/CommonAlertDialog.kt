/*
 * Shows a configurable alert dialog: an AlertBuilder carries the texts, flags and callbacks, and
 * onViewCreated reads it once to fill and wire the CommonAlertBinding views. onCreate sets a
 * frameless animated style and onStart sizes the window, so the builder must be filled before the
 * dialog is shown. A title, button or subtitle is hidden when its builder string is empty, and the
 * cancel button runs its callback before dismissing.
 */
package com.dalravia.lib.common.views.comdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dialog.CommonAlertBinding
import app.res.StyleIds
import app.statusbar.ScreenUtils
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.utils.exts.show

class CommonAlertDialog(val builder: AlertBuilder = AlertBuilder()) : BaseDialogFragment<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return CommonAlertBinding.inflate(inflater, group, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, StyleIds.com_anim_dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        // The width is about 80% of the screen and the height follows the content: for example, a
        // 1080 px screen gives 1080 × 0.803 = 867.24, truncated to 867 px.
        val width = (ScreenUtils.getScreenWidth(context) * 0.803).toInt()
        applyDialogWindow(this, width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as CommonAlertBinding).apply {
            //基本内容设置
            titleView.text = builder.title
            // The content view's visibility is never changed here, so it stays as the layout sets
            // it even when content is empty.
            contentView.text = builder.content
            cancelButton.text = builder.cancelText
            confirmButton.text = builder.confirmText

            //关闭icon
            closeButton.show(builder.showCancelButton)

            //副标题
            dividerView.show(builder.message.isNullOrEmpty().not())
            // The divider and subtitle appear together only when message is non-empty, so the
            // default empty message hides both.
            subtitleView.show(builder.message.isNullOrEmpty().not())
            subtitleView.text = builder.message

            //空容器处理
            titleView.show(builder.title.isNullOrEmpty().not())
            cancelButton.show(builder.cancelText.isNullOrEmpty().not())
            confirmButton.show(builder.confirmText.isNullOrEmpty().not())

            //特殊处理,改变对齐方式
            if (builder.gravity != 0) {
                // A gravity of 0 keeps the layout's own alignment; the builder defaults to
                // Gravity.CENTER, so the layout's alignment is overridden unless gravity is set to
                // 0.
                contentView.gravity = builder.gravity
            }

            contentView.setTextIsSelectable(builder.textSelectable)

            //监听
            cancelButton.setOnClickListener { builder.cancelCallback?.invoke(); dismissAllowingStateLoss() }
            // The close icon dismisses without running cancelCallback.
            closeButton.setOnClickListener { dismissAllowingStateLoss() }
            confirmButton.setOnClickListener(app.dialog2.ConfirmClickListener(this@CommonAlertDialog))

            // With false, back press and outside touches no longer dismiss the dialog; only the
            // buttons do.
            isCancelable = builder.cancelable
        }
    }

    //构造器
    class AlertBuilder {
        @JvmField
        var title: String = ""
        var message: String = ""
        @JvmField
        var content: String = ""
        var cancelText: String = ""
        var confirmText: String = ""
        var gravity: Int = Gravity.CENTER

        var cancelable = true
        var showCancelButton = false
        var textSelectable: Boolean = false

        var cancelCallback: (() -> Any?)? = null
        var confirmCallback: (() -> Any?)? = null

        var primaryRoute: RouteActionEntity? = null
        var secondaryRoute: RouteActionEntity? = null

        //确认方法
        fun setConfirm(confirm: String, function: (() -> Any?)?) {
            confirmText = confirm
            confirmCallback = function
        }

        //取消方法
        fun setCancel(cancel: String, function: (() -> Any?)?) {
            cancelText = cancel
            cancelCallback = function
        }

        fun setTitle(title: String) {
            this.title = title
        }

        fun setContent(content: String) {
            this.content = content
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
