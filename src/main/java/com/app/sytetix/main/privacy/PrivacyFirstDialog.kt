/*
 * A bottom-sheet dialog whose one continue button depends on the dialog type. Type 2 shows "Add
 * Photo" and hands clicks to NicknameClickListener with code 1. Any other type shows "Unlock The
 * Wild World Now" and uses PrivacyDialogClickListener with code 0. When the view is created, the
 * dialog reports event 6 through FbAppRepository.payEventTrace, using the page id and extra data.
 * Both constructors read AesConfig.firstDecryptedValue, and window styling is applied on each
 * start.
 */
package com.app.sytetix.main.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.codes.AesConfig
import app.privacy.listeners.PrivacyDialogClickListener
import app.profile.setup.NicknameClickListener
import app.ui.binding.DialogFblsPrivacyBinding as DialogPrivacyBinding
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.lib.common.combase.BaseBottomSheetDialogFragment

class PrivacyFirstDialog : BaseBottomSheetDialogFragment<ViewBinding> {

    /**
     * The value 2 selects the add-photo branch. Any other value, including the default 0, selects
     * the unlock branch.
     */
    private var dialogType: Int = 0

    /**
     * Set from the mode argument of the full constructor.
     */
    var displayMode: Int = 0

    var pageId: Int = 0
    var sourceId: Int = 0
    var extraData: String = ""


    /**
     * All fields keep their defaults here. For example, a dialog built this way takes the unlock
     * branch and reports event 6 with pageId 0 and empty extra data.
     */
    constructor() {
        AesConfig.firstDecryptedValue
    }

    constructor(type: Int, mode: Int, pageId: Int, sourceId: Int, extraData: String) {
        AesConfig.firstDecryptedValue
        dialogType = type
        displayMode = mode
        this.pageId = pageId
        this.sourceId = sourceId
        this.extraData = extraData
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogPrivacyBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, so the style is applied each time the dialog starts, not only
        // once.
        applyWindowStyle(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires on every view creation, so recreating the view reports the event again.
        FbAppRepository.payEventTrace(
            6, pageId, extra = extraData
        )
        (binding!! as DialogPrivacyBinding).continueButton.setHeight(48)
        (binding!! as DialogPrivacyBinding).continueButton.setButtonStatus(SUButtonStatus.Activated)
        // The height and Activated status are set before this branch, so they are the same for
        // both button texts.
        if (dialogType == 2) {
            (binding!! as DialogPrivacyBinding).continueButton.setText("Add Photo")
            (binding!! as DialogPrivacyBinding).continueButton.setOnClickListener(
                NicknameClickListener(
                    this,
                    1
                )
            )
        } else {
            (binding!! as DialogPrivacyBinding).continueButton.setText("Unlock The Wild World Now")
            (binding!! as DialogPrivacyBinding).continueButton.setOnClickListener(PrivacyDialogClickListener(this, 0))
        }
    }
}
