/*
 * Shows a non-cancelable permission prompt whose icon, title and body text depend on the type of
 * the PermissionIntent passed in. DialogLauncher shows it on the current activity, but only when
 * that activity is a FragmentActivity. "Later" only closes the dialog. "Continue" closes it and
 * posts UIEventFbPermission with the same type on SimpleFbRxBus. In onStart the window is resized
 * to a fixed fraction of the screen width.
 */
package com.app.sytetix.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.statusbar.ScreenUtils
import app.ui.binding.LocationContentBinding
import com.app.cryptosignal.R
import com.app.sytetix.appbeans.events.UIEventFbPermission
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.comentity.PermissionIntent
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.clickWithTrigger

class FbPermissionDialog: BaseDialogFragment<LocationContentBinding> {

    lateinit var permissionIntent: PermissionIntent

    /**
     * Android recreates fragments through this constructor, for example after process death, and
     * then the intent is lost.
     */
    constructor() : super()
    constructor(permissionIntent: PermissionIntent) : super() {
        this.permissionIntent = permissionIntent
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LocationContentBinding {
        return LocationContentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do nothing, so only the two buttons can close the dialog.
        setCancelable(false)
        // The no-argument constructor leaves permissionIntent unset, so the dialog then closes
        // itself instead of throwing.
        if (!::permissionIntent.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        binding!!.apply {
            ivIcon.setImageResource(
                if (permissionIntent.type == 1)
                    R.mipmap.ic_fbls_location
                else
                    R.mipmap.ic_fbls_notify
            )
            // Type 1 gets the location texts and every other value gets the notification ones, so
            // type 0 (INITIAL_TYPE) shows the notification icon and title with an empty body.
            ivDesc.text = if (permissionIntent.type == 1)
                    "Connect with\npeople nearby"
            else
                "Turn on\nnotification"

            tvDesc.text = when(permissionIntent.type) {
                1 -> {
                    getString(R.string.location_fbls_content)
                }
                2 -> {
                    getString(R.string.location_fbls_notify)
                }
                else -> ""
            }

            btnLater.clickWithTrigger {
                dismissAllowingStateLoss()
            }

            btnContinue.clickWithTrigger {
                dismissAllowingStateLoss()
                // The event is posted after dismissal, so it still goes out while the dialog is
                // being removed.
                SimpleFbRxBus.post(UIEventFbPermission(permissionIntent.type))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The fraction is truncated, e.g. a 1080 px wide screen gives 1080 × 0.886 = 956.88, so
        // the width is 956 px.
        val width = (ScreenUtils.getScreenWidth(context) * 0.886f).toInt()
        applyDialogWindow(this, width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val INITIAL_TYPE = 0
    }

    object DialogLauncher{
        fun show(entity: PermissionIntent) {
            // If there is no current activity, or it is not a FragmentActivity, nothing is shown
            // and no error is raised.
            AppFbContext.getCurrentActivity()
                ?.let { it as? FragmentActivity }
                ?.let { activity ->
                    FbPermissionDialog(entity).show(
                        activity.supportFragmentManager,
                        FbPermissionDialog::class.java.name
                    )
                }
        }
    }
}
