/*
 * Click handler whose behaviour is chosen by type: 0 requires a PayFbDialog, any other value a
 * CommonVerticalAlertDialog, and a wrong dialog class makes the cast throw. For type 0 a per-user
 * close counter kept in SPUtils decides between offering PayCancelBuyDialog and dismissing.
 */
package com.app.sytetix.appshoppay

import android.view.View
import app.res.isVip
import app.res.userScopedKey
import com.app.sytetix.appapi.FbAppRepository
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.utils.SPUtils
import com.dalravia.lib.common.views.comdialog.CommonVerticalAlertDialog

class DialogClickListener(val dialog: BaseDialogFragment<*>, val type: Int) :View.OnClickListener {
   override fun onClick(view: View?) {
      when (type) {
         0 -> {
            val payFbDialog =
               dialog as PayFbDialog
            val keyTime = userScopedKey("key_recovery_times")
            // The count starts at 0, so a non-VIP user's first click (0 % 4 == 0) shows the offer,
            // while counts 1 to 3 dismiss.
            val time = SPUtils.getInt(payFbDialog.context,keyTime,0)
            // every fourth close offers the cancel-buy dialog to non-VIP users
            if (time%4==0&&!isVip()){
               PayCancelBuyDialog(payFbDialog.payType, PayFbDialogSetListener21(dialog =payFbDialog ))
                  .show(payFbDialog.childFragmentManager, PayCancelBuyDialog::class.java.name)
               FbAppRepository.payEventTrace(
                  10,payFbDialog.source,extra = payFbDialog.sourceId
               )
            }else{
               payFbDialog.dismissAllowingStateLoss()
            }
            // Incremented after either branch, so offers fall on clicks 1, 5, 9 and so on.
            SPUtils.put(payFbDialog.context, userScopedKey("key_recovery_times"),time+1)
         }
         else -> {
               (dialog as CommonVerticalAlertDialog).let {
                  // onComplete is optional, and the dialog is dismissed even when it is null.
                  it.builder.onComplete?.invoke()
                  it.dismissAllowingStateLoss()
               }
         }
      }
   }
}
