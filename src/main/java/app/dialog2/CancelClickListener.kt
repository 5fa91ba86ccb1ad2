/*
 * Click handler that dismisses the given action sheet on any tap, allowing state loss.
 */
package app.dialog2

import android.view.View

import com.dalravia.lib.common.views.comdialog.ActionSheetDialog

class CancelClickListener(private val dialog: ActionSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissAllowingStateLoss()
    }
}
