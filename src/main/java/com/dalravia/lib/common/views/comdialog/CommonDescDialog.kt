/*
 * Shows a frameless dialog with the shared animated style, built from DescDialogBinding and sized
 * in onStart to 85% of the screen width with content height.
 */
package com.dalravia.lib.common.views.comdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dialog.DescDialogBinding
import app.res.StyleIds
import app.statusbar.ScreenUtils
import com.dalravia.lib.common.combase.BaseDialogFragment

class CommonDescDialog : BaseDialogFragment<ViewBinding>() {
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return DescDialogBinding.inflate(inflater, group, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, StyleIds.com_anim_dialog)
    }

    override fun onStart() {
        super.onStart()

        // For example, a 1080 px screen gives 1080 × 0.85 = 918 px, which is wider than the alert
        // dialog's 0.803 fraction.
        val width = (ScreenUtils.getScreenWidth(context) * 0.85).toInt()
        applyDialogWindow(this, width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val descView = (binding as DescDialogBinding).descContent
        throw NullPointerException()
    }

}
