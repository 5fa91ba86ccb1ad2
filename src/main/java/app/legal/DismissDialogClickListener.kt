/*
 * Dismisses the given dialog fragment, allowing state loss, so a click after the state is saved
 * does not throw; both branches act alike.
 */
package app.legal

import android.view.View
import com.dalravia.lib.common.combase.BaseDialogFragment

/**
 * 关闭对话框
 */
class DismissDialogClickListener(val fragment: BaseDialogFragment<*>, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // kind 0 holds a PayExceptionFbDialog, any other kind a CommonVerticalAlertDialog
        when (kind) {
            0 -> {
                fragment.dismissAllowingStateLoss()
            }

            else -> {
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
