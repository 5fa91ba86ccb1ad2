/*
 * Routes a click by kind and casts target to the type that branch needs, so target and kind must
 * agree or the cast throws. The action sheet lists report first, then block or unblock, each tied
 * to its own menu action.
 */
package com.app.sytetix.main.me

import android.view.View
import com.app.sytetix.widgets.fbdialog.FbSendFlashDialog
import com.app.cryptosignal.R
import com.dalravia.lib.common.comentity.ActionMenuItem
import com.dalravia.lib.common.views.comdialog.ActionSheetDialog

class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    // kind 0: action sheet on the other user's page; any other kind: emoji in the flash dialog
    override fun onClick(v: View) {
        when (kind) {
            0 -> fblsHide((target as OtherPageFbActivity))
            else -> (target as FbSendFlashDialog).sendFlashMessage("\uD83E\uDD70")
        }
    }

    private fun fblsHide(activity: OtherPageFbActivity) {
        val action = ActionSheetDialog(mutableListOf<ActionMenuItem>().apply {
            add(
                ActionMenuItem(
                    activity.resources.getString(R.string.action_fbls_report),
                    menuBlock = ReportMenuAction(activity)
                )
            )
            // The label reads block only when userEntity is loaded and its block field is 0. A
            // null userEntity, or any other value such as 1, shows unblock.
            add(
                ActionMenuItem(
                    activity.resources.getString(
                        if (activity.userEntity?.block == 0) R.string.action_fbls_block else R.string.action_fbls_unblock
                    ),
                    menuBlock = BlockMenuAction(
                        activity
                    )
                )
            )
        }, null)
        action.show(activity.supportFragmentManager,action.javaClass.name)
    }
}
