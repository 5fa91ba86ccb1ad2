/*
 * Bottom dialog that shows a tip naming an existing user's email and offers two actions. The tip
 * is filled with existUserEmail, or replaced by a generic tip when the email is empty. Log in
 * swaps the stored session for authUser and restarts the app from FbSplashActivity. Continue opens
 * the Play Store app, or the system settings, and then closes the dialog.
 */
package com.app.sytetix.appshoppay

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.res.StyleIds
import app.res.login
import app.res.logout
import app.res.logoutAndNotify
import app.legal.DismissDialogClickListener
import app.ui.binding.PayExceptionDialogBinding

import com.app.sytetix.FbSplashActivity
import com.app.cryptosignal.R
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.comentity.AuthUserEntity
import com.dalravia.lib.common.utils.clickWithTrigger

class PayExceptionFbDialog(
    val existUserEmail: String, private var authUser: AuthUserEntity?
) : BaseDialogFragment<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return PayExceptionDialogBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
        applyBottomWindow(0.5f, -2, StyleIds.bottom_pop_anim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!! as PayExceptionDialogBinding).payChangeAccountContent.text = String.format(
            getString(R.string.pay_fbls_change_account_tips), existUserEmail
        )

        // Replaces the formatted tip, which would otherwise show a blank where the email goes.
        if (existUserEmail.isEmpty()) {
            (binding!! as PayExceptionDialogBinding).payChangeAccountContent.text = getString(R.string.pay_fbls_change_account_tips_null)
        }

        (binding!! as PayExceptionDialogBinding).closePayException.setOnClickListener(DismissDialogClickListener(this, 0))

        // login
        (binding!! as PayExceptionDialogBinding).payLoginNow.clickWithTrigger {
            // A null authUser makes the button do nothing.
            authUser?.let {
                if (it.auth_token.isNotEmpty()) {
                    // The old session is cleared before the new user is stored. NEW_TASK with
                    // CLEAR_TASK then starts the splash screen on an empty back stack, and finish
                    // ends the current activity.
                    logout()
                    login(it)
                    requireActivity().run {
                        startActivity(Intent(this, FbSplashActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        })
                        finish()
                    }
                } else {
                    // A user with an empty auth_token cannot be logged in, so it is logged out
                    // instead.
                    logoutAndNotify()
                }
            }
        }
        // continue: open the Play Store, or the system settings if it cannot be launched
        (binding!! as PayExceptionDialogBinding).payChangeContinue.clickWithTrigger {
            // context is null once the fragment is detached. That gives a null packageManager and
            // a null launch intent, so settings open instead.
            val packageManager = context?.packageManager
            // Returns null when the package is not installed or has no launcher activity.
            val launchIntent = packageManager?.getLaunchIntentForPackage("com.android.vending")
            if (launchIntent != null) {
                startActivity(launchIntent)
            } else {
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            // Called after starting the other app, when state may already be saved, so loss of
            // state is allowed.
            dismissAllowingStateLoss()
        }

    }
}
