/*
 * Handles a dialog button click, with the kind choosing between two dialog types. Kind 0 dismisses
 * the pay-success dialog, posts a likes-subtab refresh event for all tabs, then runs its
 * completion callback. Any other kind runs the alert's cancel callback before dismissing it.
 */
package app.legal

import android.view.View
import com.app.sytetix.appbeans.events.UIEventLikesSubTabRefresh
import com.app.sytetix.appshoppay.PayDatesSuccessDialog
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.views.comdialog.CommonVerticalAlertDialog
import app.codes.FbMediaTypes

class DialogDismissAndNotifyListener(val fragment: BaseDialogFragment<*>, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The fragment must match its kind, or this cast throws ClassCastException.
                val dialog = fragment as PayDatesSuccessDialog
                dialog.dismissAllowingStateLoss()
                // 发送喜欢Tab刷新
                SimpleFbRxBus.post(
                    UIEventLikesSubTabRefresh(FbMediaTypes.LIKES_SUBTAB_ALL)
                )
                dialog.onComplete?.invoke()
            }

            else -> {
                val dialog = fragment as CommonVerticalAlertDialog
                dialog.builder.onCancel?.invoke()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
