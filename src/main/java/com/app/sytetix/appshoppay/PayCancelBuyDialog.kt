/*
 * Bottom dialog that shows a savings line and reports the user's choice through onResult: the
 * close view sends false and the confirm view sends true. Both then dismiss the dialog.
 */
package com.app.sytetix.appshoppay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.viewbinding.ViewBinding

import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.utils.clickWithTrigger

import app.res.StyleIds

import app.ui.binding.PayCancelBuyBinding

class PayCancelBuyDialog(var saveText:String="",var onResult:((Boolean)->Unit)? =null)
    : BaseDialogFragment<ViewBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return PayCancelBuyBinding.inflate(inflater,container,false)
    }

    override fun onStart() {
        super.onStart()
        applyBottomWindow(0.5f, ViewGroup.LayoutParams.WRAP_CONTENT,StyleIds.bottom_pop_anim)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as PayCancelBuyBinding).run {
            // Removes every "SAVE" and trims spaces, so "SAVE 30%" becomes "Save up to 30%".
            saveTextView.text = "Save up to ${saveText.replace("SAVE","").trim()}"
            closeView.clickWithTrigger(){
                // onResult may be null, and then the buttons only dismiss.
                onResult?.invoke(false)
                // dismissAllowingStateLoss avoids a crash when the click arrives after the
                // fragment state was saved.
                dismissAllowingStateLoss()
            }
            confirmView.clickWithTrigger(){
                onResult?.invoke(true)
                dismissAllowingStateLoss()
            }
        }

    }



}
