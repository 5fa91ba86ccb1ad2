/*
 * Shows a bottom dialog where the user picks a preset emoji action or types a message and sends it
 * to the given user. Typed text goes through sendFlashMessage to the view model's flashChatAccount
 * call. When flashChatLiveData later emits, the observer clears hasSent and closes the dialog.
 * Because hasSent is shared between those two paths, a send tap made while a send is pending
 * closes the dialog instead of sending again. About 0.8 s after the view is built, the input gets
 * focus and the keyboard opens.
 */
package com.app.sytetix.widgets.fbdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.dialog.actions.KeyboardLayoutListener
import app.dialog.actions.SendHeartClickListener
import app.dialog.actions.SendKissClickListener
import app.dialog.actions.SendPartyClickListener
import app.dialog.actions.SendWaveClickListener

import app.res.StyleIds

import app.ui.binding.DialogSendFlashBinding

import com.app.sytetix.main.me.ActionClickListener
import com.app.sytetix.main.recentchat.GDChatViewModel
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.keyboard.KeyboardUtil

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FbSendFlashDialog() : BaseDialogFragment<DialogSendFlashBinding>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Created on first use and scoped to this dialog, so the observer and the send call share one
     * instance.
     */
    private val viewModel: GDChatViewModel by lazy {
        ViewModelProvider(this, GDChatViewModel.Factory()).get(GDChatViewModel::class.java)
    }

    /**
     * True from a send call until the view model's result arrives.
     */
    var hasSent = false
    var user: UserEntity? = null


    /**
     * When the framework recreates the fragment it uses the no-arg constructor, so user is null
     * and sends fall back to from 0 and an empty userId.
     */
    constructor(user: UserEntity) : this() {
        this.user = user
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSendFlashBinding {
        return DialogSendFlashBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        applyBottomWindow(0.5f, WindowManager.LayoutParams.MATCH_PARENT, StyleIds.bottom_pop_anim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any emitted value, whatever its content, counts as the end of the send.
        viewModel.flashChatLiveData.observe(this, Observer {
            hasSent = false
            dismissAllowingStateLoss()
        })

        binding!!.flashEmoji1.setOnClickListener(ActionClickListener(this, 1))
        binding!!.flashEmoji2.setOnClickListener(SendWaveClickListener(this))
        binding!!.flashEmoji3.setOnClickListener(SendHeartClickListener(this))
        binding!!.flashEmoji4.setOnClickListener(SendPartyClickListener(this))
        binding!!.flashEmoji5.setOnClickListener(SendKissClickListener(this))

        binding!!.inputPanelRandomBtn.clickWithTrigger {
            // Copies the configured greetings into a mutable list, empty if the config or list is
            // missing. Shuffling it and taking index 0 picks one at random, for example any of
            // three titles with equal chance.
            var greetList = (AppConfigManager.loadGlobalConfig()?.greetList ?: emptyList()).toMutableList()
            if(!greetList.isNullOrEmpty()) {
                Collections.shuffle(greetList)
                binding!!.editBtn.setText(greetList[0].title)
            }
        }
        binding!!.ivCloseWlmRemind.clickWithTrigger { dismissAllowingStateLoss() }
        binding!!.inputPanelSendBtn.clickWithTrigger {
            // Text made only of spaces is not empty, so it is still sent.
            if (binding!!.editBtn.text.isNotEmpty()) {
                sendFlashMessage(binding!!.editBtn.text.toString())
            }
        }
        binding!!.bgView.clickWithTrigger {
            KeyboardUtil.hideKeyboard(binding!!.rootLayout)
        }
        binding!!.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this))

        // Focus the input and open the keyboard once the dialog has settled
        lifecycleScope.launch(Dispatchers.IO) {
            // Waits off the main thread, then switches back because the focus and keyboard calls
            // touch views.
            delay(800L)
            withContext(Dispatchers.Main) {
                // Skips this if the user already tapped into the field during the delay.
                if (!binding!!.editBtn.hasFocus()) {
                    binding!!.editBtn.requestFocus()
                    KeyboardUtil.showKeyboard(binding!!.editBtn)
                }
            }
        }
    }

    fun sendFlashMessage(content: String) {
        // Runs on both branches, so the keyboard is hidden whether this call sends or dismisses.
        KeyboardUtil.hideKeyboard(binding!!.rootLayout)
        if(!hasSent) {
            hasSent = true
            viewModel.flashChatAccount(user?.from ?: 0, user?.userId?:"", content)
        } else {
            dismissAllowingStateLoss()
        }
    }
}
