/*
 * Confirm-button handler: runs the builder's optional confirm callback, opens the builder's
 * primary route when one is set and the dialog has a context, then dismisses the dialog.
 */
package app.dialog2

import android.content.Context
import android.view.View

import com.dalravia.lib.common.AppFbContext

import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog

class ConfirmClickListener(private val dialog: CommonAlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.builder.confirmCallback?.invoke()
        if (dialog.builder.primaryRoute != null) {
            val context: Context? = dialog.context
            val entity: RouteActionEntity? = dialog.builder.primaryRoute
            if (context != null) {
                // Open the route attached to the confirm button
                AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
            }
        }
        // Dismissal comes after the route call, so the dialog's context is read while the dialog
        // is still open.
        dialog.dismissAllowingStateLoss()
    }
}
