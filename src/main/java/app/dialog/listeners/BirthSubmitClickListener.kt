/*
 * Handles the birthday dialog's save tap: it locks the controls, formats the picked date, tags the
 * dialog's profileParams with the Birthday step and sends them to the view model.
 */
package app.dialog.listeners

import android.view.View
import com.app.sytetix.logininfo.useredit.FbBirthDialog
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.lib.common.comentity.FbProfileSettingStep

class BirthSubmitClickListener(val dialog: FbBirthDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.apply {
            // The button and picker stay locked until BirthActivatedObserver re-activates them.
            binding!!.birthdaySave.setButtonStatus(SUButtonStatus.Loading)
            binding!!.birthdayDataPicker.isEnabled = false

            val year = binding!!.birthdayDataPicker.year
            // The picker's month is zero-based, so January reads 0 and becomes 1.
            val month = binding!!.birthdayDataPicker.month + 1
            val day = binding!!.birthdayDataPicker.dayOfMonth

            profileParams.step = FbProfileSettingStep.Birthday

            // Month and day are zero-padded to two digits: 2001, 3, 7 gives 2001-03-07.
            profileParams.birthday = "$year-${if (month < 10) "0$month" else month}-${if (day < 10) "0$day" else day}"
            viewModel.updateProfileSetting(profileParams)
        }
    }
}
