/*
 * Collects profile interests and a short brief, then saves them through ProfileFbViewModel.
 * Interest chips are built from profileParams.optionTags, and each chip's view tag holds its
 * option id. saveProfile writes the step, the tag string and the sign into profileParams and hands
 * it to updateProfileSetting. A successful save routes onward and closes the screen, while errors
 * go to ViewUpdateObserver. Skipping saves empty tag and sign values.
 */
package com.app.sytetix.logininfo.usersetting

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import androidx.viewbinding.ViewBinding
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.sytetix.widgets.SUButtonStatus
import com.app.cryptosignal.R
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.FbProfileParams
import com.dalravia.lib.common.comentity.FbProfileSettingStep
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.toPx
import com.dalravia.lib.common.utils.keyboard.KeyboardUtil
import app.ui.binding.ProfileIntegrateBinding
import androidx.core.content.res.ResourcesCompat
import app.profile.setup.ActionClickListener
import app.profile.setup.TagSelectClickListener
import app.chat.ui.ViewUpdateObserver
import tracking.AdjustEvents

/**
 * Integration sign & interests input
 */
class GenIntegrateFbActivity: BaseActivity<ViewBinding>() {
    /**
     * Created on first access through the factory, so the observers in onCreate are the first to
     * create it.
     */
    val viewModel by lazy { ViewModelProvider(this, ProfileFbViewModel.ViewModelFactory()).get(ProfileFbViewModel::class.java) }

    companion object {
        const val UNSET_FLAG = 0
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    override fun shouldSkipStatusBarPadding(): Boolean {
        return true
    }

    /**
     * FbProfileParams.get() runs once, on first use. saveProfile then changes and sends that same
     * object on every save.
     */
    private val profileParamsLazy = lazy { FbProfileParams.get() }
    val profileParams get() = profileParamsLazy.value

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return ProfileIntegrateBinding.inflate(inflater)
    }

    /**
     * On each finger-down outside the brief input's visible rectangle, the keyboard is hidden. The
     * event still goes to super, so the tapped view also gets it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val outRect = Rect()
            (binding as ProfileIntegrateBinding).briefInput.getGlobalVisibleRect(outRect)
            if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                KeyboardUtil.hideKeyboard(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        // While the continue button reports loading, both the system back action and leftBackView
        // do nothing.
        if ((binding as ProfileIntegrateBinding).continueButton.isLoading().not()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skip: save with empty tag and sign
        (binding as ProfileIntegrateBinding).rightTextView.clickWithTrigger {
            // Passing true stores empty strings for tag and sign instead of reading the chips and
            // the input.
            saveProfile(true)
        }
        (binding as ProfileIntegrateBinding).leftBackView.clickWithTrigger {
            onBackPressed()
        }

        // Continue button
        val continueButton = (binding as ProfileIntegrateBinding).continueButton
        // The button starts enabled even when no chip is selected and the brief is empty.
        continueButton.setButtonStatus(SUButtonStatus.Activated)
        continueButton.setOnClickListener(ActionClickListener(this, 0))

        // Runs on every profileSetting emission. It resets the button, logs the Adjust event,
        // routes with action 2 and then finishes this screen.
        viewModel.profileSetting.observe(this) {
            (binding as ProfileIntegrateBinding).continueButton.setButtonStatus(SUButtonStatus.Activated)
            Adjust.trackEvent(AdjustEvent(AdjustEvents.PROFILE_INTEGRATED.second))
            val routeAction = RouteActionEntity(2)
            // The !! throws if no route parser has been set.
            AppFbContext.getRouteParser()!!.parserRouteAction(this@GenIntegrateFbActivity, routeAction)
            finish()
        }

        viewModel.profileSettingError.observe(this, ViewUpdateObserver(this, 1))

        // Interest tags, preselecting the saved tag
        val interestTags = profileParams.optionTags
        // Chips are added in optionTags order. saveProfile later reads them in that same child
        // order.
        interestTags.forEach { item ->
            val textView = AppCompatTextView(this).also {
                it.setTextColor(Color.parseColor("#ffffff"))
                it.setBackgroundResource(R.drawable.bg_fbls_interest_tag)
                it.gravity = Gravity.CENTER
                it.isSingleLine = true
                it.setPadding(12.toPx, 6.toPx, 12.toPx, 8.toPx)
                // For example, a title of Music is shown as "# Music".
                it.text = "# " + item.title
                // saveProfile reads this value back with toString() to build the saved id list.
                it.tag = item.id
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                it.typeface = ResourcesCompat.getFont(it.context, R.font.gilroy_bold)
                it.setOnClickListener(TagSelectClickListener(this, 0))
            }
            (binding as ProfileIntegrateBinding).interestsFlow.addView(textView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 34.toPx)
            )
            // The saved value may hold several comma-joined ids; each listed id preselects its
            // chip.
            textView.isSelected = profileParams.tag?.split(",")?.contains(item.id) == true
        }

        // Character counter for the brief input
        (binding as ProfileIntegrateBinding).briefInput.also {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Shows the current length against 200, so "hello" gives "5/200" and a null
                // Editable gives "0/200". Nothing here stops input past 200.
                override fun afterTextChanged(s: Editable?) {
                    (binding as ProfileIntegrateBinding).inputCount.text = "${s?.length ?: 0}/200"
                }

            })
        }
    }

    /**
     * @param isSkip Skipping integration if true
     */
    fun saveProfile(isSkip: Boolean) {
        // The step is set before branching, so both skip and continue mark this step as done.
        profileParams.step = FbProfileSettingStep.Integrated
        if (isSkip) {
            profileParams.tag = ""
            profileParams.sign = ""
            viewModel.updateProfileSetting(profileParams)
        } else {
            // Tags
            profileParams.tag = (binding as ProfileIntegrateBinding).interestsFlow.let {
                // Selected chip ids are joined in child order. If chips with ids 3 and 7 are
                // selected, the tag becomes "3,7". If none are selected, it becomes "".
                val tags = mutableListOf<String>()
                for (i in 0 until it.childCount) {
                    val child = it.getChildAt(i)
                    if (child.isSelected) {
                        tags.add(child.tag.toString())
                    }
                }
                tags.joinToString(",")
            }
            // The brief text is stored as typed, with no trimming.
            profileParams.sign = (binding as ProfileIntegrateBinding).briefInput.text.toString()
            viewModel.updateProfileSetting(profileParams)
        }
    }
}
