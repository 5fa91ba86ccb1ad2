/*
 * Non-cancelable bottom dialog that confirms a payment, with its wording chosen by inAppPay. The
 * confirm button gets a DialogDismissAndNotifyListener built with this dialog and 0. When the
 * fragment detaches, ActionParser is asked to show the next main-page popup. Its window is placed
 * at the bottom in onStart.
 */
package com.app.sytetix.appshoppay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

import com.app.sytetix.fbapproute.ActionParser
import com.app.cryptosignal.R
import com.dalravia.lib.common.combase.BaseDialogFragment

import app.res.StyleIds

import app.legal.DialogDismissAndNotifyListener

import app.ui.binding.PayDialogSuccessBinding

class PayDatesSuccessDialog(val inAppPay:Boolean, val onComplete:()->Unit) : BaseDialogFragment<ViewBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return PayDialogSuccessBinding.inflate(inflater, container, false)
    }

    /**
     * Detach follows every way the dialog can close, so the next main-page popup is requested on
     * each dismissal.
     */
    override fun onDetach() {
        super.onDetach()
        //弹出主页的下一个弹窗
        ActionParser.instance.showNextMainPagePopDialogAction()
    }

    override fun onStart() {
        super.onStart()
        applyBottomWindow(0.5f, ViewGroup.LayoutParams.WRAP_CONTENT,StyleIds.bottom_pop_anim)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps do not close it, so the confirm button must dismiss it.
        isCancelable = false
        (binding as PayDialogSuccessBinding).run {
            // inAppPay true picks the in-app success text, false the general one.
            contentText.text = getString(if (inAppPay) R.string.text_in_app_pay_success_desc else R.string.text_pay_success_desc)
            confirmButton.setOnClickListener(DialogDismissAndNotifyListener(this@PayDatesSuccessDialog, 0))
        }


    }
    companion object{
        const val INITIAL_FLAG =0
    }
}
