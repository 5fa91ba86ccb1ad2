/*
 * Lets the user choose a gender and a sexuality from two three-option selectors, then opens
 * FbAppHeadActivity once the view model reports the setting saved. Both selectors start from saved
 * values in FbProfileParams. Their callbacks set two flags, so the continue button becomes
 * Activated only after both have fired. Clicks on that button go to ProfileClickListener, and this
 * class reacts only to the view model's success pair and error event.
 */
package com.app.sytetix.logininfo.usersetting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.chat.ui.ChatEventObserver
import app.profile.setup.ProfileClickListener
import app.ui.binding.ContentProfileGenderBinding
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.comentity.FbProfileParams
import com.dalravia.lib.common.utils.clickWithTrigger

class GenderDatesFbActivity : BaseActivity<ContentProfileGenderBinding>() {


    companion object {

        const val emptySlotIndex = 0

    }

    /**
     * Each selector callback sets its own flag and checks the other, so the button activates when
     * the second of the two fires, in either order.
     */
    var sexualityLoaded = false;
    var genderLoaded = false;
    val viewModel by lazy {
        ViewModelProvider(
            this,
            ProfileFbViewModel.ViewModelFactory()
        )[ProfileFbViewModel::class.java]
    }


    /**
     * Each field holds its own FbProfileParams.get() result: genParams gives the starting gender
     * index, and sexParams gives the starting sexuality, the initial button state and the stored
     * tags.
     */
    val genParams by lazy {
        FbProfileParams.get()
    }

    val sexParams by lazy {
        FbProfileParams.get()
    }


    override fun shouldSkipStatusBarPadding() = true

    override fun createBinding(inflater: LayoutInflater): ContentProfileGenderBinding {
        return ContentProfileGenderBinding.inflate(inflater)
    }


    override fun onBackPressed() {
        // Back is ignored while a request is in flight; the left back arrow also calls
        // onBackPressed, so the same guard covers it.
        if (binding<ContentProfileGenderBinding>().profileSexContinue.isLoading()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding<ContentProfileGenderBinding>().profileGenderSelector.setItems(
            listOf("Female", "Male", "Non-\nbinary"),
            // The saved sex is 2 for Female, 1 for Male, 3 for Non-binary (see ProfileClickListener).
            listOf(2, 1, 3).indexOf(genParams.sex)
        ) {
            genderLoaded = true
            if (sexualityLoaded) { binding<ContentProfileGenderBinding>().profileSexContinue.setButtonStatus(
                SUButtonStatus.Activated) }
        }

        // Sexuality is saved like sex: 2 selects "Female", 1 "Male", 3 "Other"; any other value passes -1.
        binding<ContentProfileGenderBinding>().profileSexSelector.setItems(
            listOf("Female", "Male", "Other"),
            listOf(2, 1, 3).indexOf(sexParams.sexuality)
        ) {
            sexualityLoaded = true
            if (genderLoaded) { binding<ContentProfileGenderBinding>().profileSexContinue.setButtonStatus(
                SUButtonStatus.Activated) }
        }

        // The initial state depends on sex, not sexuality: a sex of 0 or below starts the button
        // Disabled, while 1 (Male) starts it Activated before either callback runs.
        binding<ContentProfileGenderBinding>().profileSexContinue.setButtonStatus(if (sexParams.sex <= 0) { SUButtonStatus.Disabled } else { SUButtonStatus.Activated })

        binding<ContentProfileGenderBinding>().profileSexContinue.setOnClickListener(
            ProfileClickListener(this, 0)
        )

        viewModel.sexualitySettingPair.observe(this) { pair ->
            binding<ContentProfileGenderBinding>().profileSexContinue.setButtonStatus(SUButtonStatus.Activated)
            binding<ContentProfileGenderBinding>().profileGenderSelector.setEnabled(true)
            binding<ContentProfileGenderBinding>().profileSexSelector.setEnabled(true)
            val list = pair.second.tag_list
            // A null tag_list and an empty one both store an empty list, so this success path
            // never leaves optionTags null.
            sexParams.optionTags = (if (list == null || list.isEmpty()) {
                listOf()
            } else {
                list
            })
            startActivity(Intent(this, FbAppHeadActivity::class.java))
        }

        viewModel.sexualitySettingError.observe(this, ChatEventObserver(this, 1))

        binding<ContentProfileGenderBinding>().leftBack.clickWithTrigger {
            onBackPressed()
        }
    }

    override fun shouldShowTitleBar() = false


}
