/*
 * Handles clicks by type code: 0 submits the typed nickname, 1 runs a route action from the
 * privacy dialog and closes it, and other values pass the click to
 * JvcQTPSERdQgqISeIhJqIqZEbkWyCkJhEq_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb.
 */
package app.profile.setup

import android.content.Context
import android.view.View
import com.dalravia.lib.common.AppFbContext
import com.app.sytetix.logininfo.usersetting.FbNicknameActivity
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.sytetix.main.privacy.PrivacyFirstDialog
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.lib.common.comentity.FbProfileSettingStep
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.utils.keyboard.KeyboardUtil
import com.google.android.exoplayer2.ui.JvcQTPSERdQgqISeIhJqIqZEbkWyCkJhEq_2

class NicknameClickListener(private val activity: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (activity as FbNicknameActivity).apply {
                // Hiding the keyboard and disabling the input stop edits once the nickname has
                // been submitted.
                KeyboardUtil.hideKeyboard(binding.nicknameInput)
                binding.nicknameInput.isEnabled = false
                binding.continueButton.setButtonStatus(SUButtonStatus.Loading)
                // Step and nickname are written into the shared profileParams before the whole
                // object goes to updateProfileSetting.
                profileParams.step = FbProfileSettingStep.Nickname
                profileParams.nickname = binding.nicknameInput.text.toString()
                viewModel.updateProfileSetting(profileParams)
            }
            1 -> (activity as PrivacyFirstDialog).apply {
                val context: Context? = this.context
                val entity: RouteActionEntity = RouteActionEntity(12)
                // The route is parsed only while the dialog still has a context, but the dialog is
                // dismissed either way.
                if (context != null) {
                    AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
                }
                this.dismissAllowingStateLoss()
            }
            else -> JvcQTPSERdQgqISeIhJqIqZEbkWyCkJhEq_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(activity as JvcQTPSERdQgqISeIhJqIqZEbkWyCkJhEq_2, v)
        }
    }
}
