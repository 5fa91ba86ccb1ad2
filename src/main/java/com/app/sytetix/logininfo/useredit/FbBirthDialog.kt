/*
 * Shows a bottom dialog where the user picks a birthday on a date picker, preset from a
 * "yyyy-MM-dd" string or to 22 years before today, and limited to ages 18 to just under 70. The
 * save click goes to BirthSubmitClickListener. When the view model's profileSetting emits, the
 * picker's current date is passed to onDateSelected and the dialog closes. Errors go to
 * BirthActivatedObserver, and onDismiss runs whenever the view is destroyed.
 */
package com.app.sytetix.logininfo.useredit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.dialog.listeners.BirthActivatedObserver
import app.dialog.listeners.BirthSubmitClickListener
import app.res.StyleIds
import app.ui.binding.BirthdayDialogBinding
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.comentity.FbProfileParams
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class FbBirthDialog() : BaseDialogFragment<BirthdayDialogBinding>() {


    /**
     * Parsed with the pattern "yyyy-MM-dd" in onViewCreated; an empty string selects the 22-year
     * default instead.
     */
    var birthday: String = ""
    /**
     * Called with the day, a 1-based month and the year, in that order.
     */
    var onDateSelected: ((day: Int, month: Int, year: Int) -> Unit)? = null
    /**
     * Runs from onDestroyView, so it also fires after a successful save, not only on cancel.
     */
    var onDismiss: (() -> Unit)? = null

    companion object {
        const val defaultFlag: Int = 0
    }

    constructor(birthday: String, block: (day: Int, month: Int, year: Int) -> Unit, dismissBlock: () -> Unit) : this() {
        this.birthday = birthday
        this.onDateSelected = block
        this.onDismiss = dismissBlock
    }


    /**
     * Scoped to this dialog and created on first access, which happens in onViewCreated.
     */
    val viewModel: ProfileFbViewModel by lazy {
        ViewModelProvider(this, ProfileFbViewModel.ViewModelFactory()).get(ProfileFbViewModel::class.java)
    }
    /**
     * Fetched on first access and reset from its cache before it is returned.
     */
    val profileParams: FbProfileParams by lazy {
        val params = FbProfileParams.get()
        params.resetByCache()
        params
    }

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): BirthdayDialogBinding {
       return BirthdayDialogBinding.inflate(inflater, root, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        applyBottomWindow(0.5f, ViewGroup.LayoutParams.WRAP_CONTENT, StyleIds.bottom_pop_anim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts at the current moment and serves as the fallback for the default preselection.
        val calendar = Calendar.getInstance()
        if (birthday.isNotEmpty()) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            try {
                calendar.time = simpleDateFormat.parse(birthday)
                binding!!.birthdayDataPicker.updateDate(
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                )
            } catch (e: ParseException) {
                // On a malformed string the picker keeps its own initial date, not the 22-year
                // default.
                e.printStackTrace()
            }
        } else {
            // No stored birthday: preselect a date 22 years back
            binding!!.birthdayDataPicker.updateDate(
                calendar.get(Calendar.YEAR) - 22, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        // Selectable ages range from 18 up to just under 70 years
        val maxDate = Calendar.getInstance()
        // With today as the 10th of a month in year Y, the latest allowed date is the 10th in Y-18
        // and the earliest is the 11th in Y-70, because of the extra day added below.
        maxDate.add(Calendar.YEAR, -18)
        binding!!.birthdayDataPicker.maxDate = maxDate.timeInMillis
        val minDate = Calendar.getInstance()
        minDate.add(Calendar.YEAR, -70)
        minDate.add(Calendar.DAY_OF_MONTH, 1)
        binding!!.birthdayDataPicker.minDate = minDate.timeInMillis
        binding!!.birthdaySave.setText(getString(com.app.cryptosignal.R.string.chat_fbls_save))
        binding!!.birthdaySave.setButtonStatus(SUButtonStatus.Activated)
        binding!!.birthdaySave.setOnClickListener(BirthSubmitClickListener(this))
        // Reads the picker when the result arrives, not when save is clicked. The +1 converts the
        // picker's 0-based month, so January goes from 0 to 1.
        viewModel.profileSetting.observe(this) {
            binding!!.birthdaySave.setButtonStatus(SUButtonStatus.Activated)
            val year = binding!!.birthdayDataPicker.year
            val month = binding!!.birthdayDataPicker.month + 1
            val dayOfMonth = binding!!.birthdayDataPicker.dayOfMonth
            onDateSelected?.invoke(dayOfMonth, month, year)
            this.dismissAllowingStateLoss()
        }
        viewModel.profileSettingError.observe(this, BirthActivatedObserver(this))
    }


}
