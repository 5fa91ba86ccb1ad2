/*
 * Casts target according to kind when clicked: 0 passes the click to FbExtension.handleClick, 1
 * dismisses the dialog allowing state loss, and any other value closes the image preview.
 */
package com.app.sytetix.imchat.view

import android.view.View
import com.app.sytetix.widgets.fbdialog.FbUpdateAlertDialog
import com.dalravia.lib.common.picselect.ImgPreviewActivity
import app.res.AnimIds as AnimRes

// Routes a click to one of several targets, chosen by kind.
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> FbExtension.handleClick(target as FbExtension, v)
            1 -> (target as FbUpdateAlertDialog).dismissAllowingStateLoss()
            else -> {
                val activity = target as ImgPreviewActivity
                activity.finish()
                // Runs right after finish so the closing screen leaves with scale_alpha_out and no
                // enter animation.
                activity.overridePendingTransition(0, AnimRes.scale_alpha_out)
            }
        }
    }
}
