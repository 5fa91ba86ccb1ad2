/*
 * Routes a view click to one of two save handlers, chosen by the integer kind. A kind of 0 casts
 * the target to an interests dialog, and any other value casts it to a player control view. For
 * the dialog, the selected interest children are counted first. If the count passes, their tags
 * are joined into the dialog's profile parameters and sent through its view model. For the player
 * view, the click is forwarded to its full-screen button.
 */
package com.app.sytetix.logininfo.useredit

import android.view.View
import androidx.core.view.children
import androidx.core.view.forEach
import app.ui.binding.FbEditInterestsBinding
import com.app.sytetix.widgets.SUButtonStatus
import com.app.cryptosignal.R
import com.dalravia.lib.common.comentity.FbProfileSettingStep
import com.dalravia.lib.common.utils.ToastUtils
import com.google.android.exoplayer2.ui.StyledPlayerControlView

class DismissClickListener(private val target:Any, private val kind:Int):View.OnClickListener {

    override fun onClick(view: View) {
        when(kind){
            0->clickSaveButton(target as FbEditInterestsDialog)
            else->clickSaveButton(target as StyledPlayerControlView)
        }
    }

    private fun clickSaveButton(target:FbEditInterestsDialog){
        // At most 8 interests may be selected
        val result = if ((target.binding as FbEditInterestsBinding).interestsFlow.children.filter { it.isSelected }.count()
            > 8
        ) {
            ToastUtils.showToast(R.string.tag_fbls_num_tomany)
            false
        } else {
            true
        }
        // Returning here leaves the button and flow enabled, so the user can deselect interests
        // and tap again.
        if (!result) { return }
        (target.binding as FbEditInterestsBinding).saveButton.setButtonStatus(SUButtonStatus.Loading)
        (target.binding as FbEditInterestsBinding).interestsFlow.isEnabled = false
        target.fetchProfileParams().step = FbProfileSettingStep.Tag
        // Example: selected children tagged "a" and "c" produce "a,c", in child order.
        target.fetchProfileParams().tag = (target.binding as FbEditInterestsBinding).interestsFlow.let {
            val list = mutableListOf<String>()
            it.forEach { child ->
                if (child.isSelected) {
                    list.add(child.tag.toString())
                }
            }
            list.joinToString(separator = ",")
        }
        target.viewModel.updateProfileSetting(target.fetchProfileParams())
    }


    private fun clickSaveButton(target:StyledPlayerControlView){
        // the control view's click handler (its full-screen button) is private in exoplayer-ui 2.19.1: the button is clicked
        target.findViewById<View>(com.google.android.exoplayer2.ui.R.id.exo_fullscreen)?.performClick()
    }
}
