/*
 * Shows an update alert from an FbUpdateEntity parsed out of the intentJsonParam argument. The
 * entity's type decides whether it can be dismissed. On detach, ActionParser is asked for the next
 * main-page pop dialog action.
 */
package com.app.sytetix.widgets.fbdialog

import app.dialog.actions.UpdateClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.app.sytetix.fbapproute.ActionParser
import com.app.sytetix.imchat.view.ClickDispatcher
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.comentity.FbUpdateEntity
import com.dalravia.lib.common.utils.exts.show
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.binding.UpdateAlertDialogBinding
import app.statusbar.ScreenUtils

class FbUpdateAlertDialog : BaseDialogFragment<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return UpdateAlertDialogBinding.inflate(inflater, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // This sits in onDetach, not in a button handler, so it runs however the dialog goes away.
        ActionParser.instance.showNextMainPagePopDialogAction()
    }

    override fun onStart() {
        super.onStart()
        val width = (ScreenUtils.getScreenWidth(context) * 0.85f).toInt()
        applyDialogWindow(this, width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            val intentJsonParam = it.getString("intentJsonParam")
            // Missing arguments or malformed JSON yield null, which leaves the views as inflated
            // with no listeners.
            val updateEntity = try {
                Gson().fromJson<FbUpdateEntity>(intentJsonParam, object : TypeToken<FbUpdateEntity>() {}.type)
            } catch (e: Exception) {
                null
            }
            updateEntity?.let { entity ->
                val binding = binding as UpdateAlertDialogBinding
                // Each literal backslash-n pair in the content becomes a real line break.
                binding.contentText.text = entity.content.replace("\\n", "\n")
                binding.confirmButton.setOnClickListener(UpdateClickListener(entity, this))
                binding.cancelButton.setOnClickListener(ClickDispatcher(this, 1))
                // Type 3 hides cancel and blocks back and outside dismissal. Types 1 and 2 show
                // cancel, and other types keep the layout default.
                when (entity.type) {
                    3 -> {
                        isCancelable = false
                        binding.cancelButton.show(false)
                    }
                    1, 2 -> {
                        binding.cancelButton.show(true)
                    }
                }
            }
        }

    }
}
