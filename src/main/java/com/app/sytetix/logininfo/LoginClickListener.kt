/*
 * Handles clicks in one of two ways, chosen by from. When from is 0, the instance is treated as
 * FbLoginActivity and Google sign-in is started. Any other value treats the instance as a
 * CommonAlertDialog: its confirm callback and route run, and then the dialog is dismissed. On the
 * login path, rapid repeat clicks are ignored. If googleSignInEnabled is set, Play Services must
 * be available before the button shows Loading and the sign-in intent is launched. Otherwise a
 * one-tap sign-in request is started.
 */
package com.app.sytetix.logininfo

import app.login.callbacks.LoginCallback
import app.ui.binding.LoginBinding
import android.content.Intent
import android.view.View
import com.dalravia.lib.common.AppFbContext
import com.app.sytetix.widgets.SUButtonStatus
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.FbDoubleUtils
import com.dalravia.lib.common.utils.ToastUtils
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import com.google.android.gms.common.GoogleApiAvailability

/**
 * 登录页（from 为 0）和通用弹窗（其它值）共用的点击监听。
 */
class LoginClickListener(private val clickedInstance: Any, private val from: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {

        when (from) {

            0 -> {
                val subAc = clickedInstance as FbLoginActivity

                if (!FbDoubleUtils.isFastDoubleClick()) {//判断快速多次点击
                    if (subAc.googleSignInEnabled) {
                        // A result of 0 is ConnectionResult.SUCCESS, so only usable Play Services
                        // continue; any other status code, such as missing or outdated services,
                        // shows the abnormal toast.
                        when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(subAc)) {//检查Google Play的可用性
                            0 -> {
                                //可用的话才直接进行登录
                                (subAc.binding as LoginBinding).loginGoogle
                                    .setButtonStatus(SUButtonStatus.Loading)
                                val startTime = System.currentTimeMillis()

                                val signInLauncher = subAc.signInLauncher//启动登录界面
                                if (signInLauncher != null) {
                                    // 按登录实现方式构造登录 Intent (GoogleSignInClient.getSignInIntent)
                                    val signInIntent: Intent = subAc.googleSignInClient.signInIntent
                                    signInLauncher.launch(signInIntent)
                                }
                            }
                            else -> ToastUtils.showToast(R.string.login_fbls_google_abnormal)
                        }
                    } else {
                        // One-tap path: success goes to SignInResultCallback and failure goes to
                        // LoginCallback.
                        subAc.oneTapClient.beginSignIn(subAc.signInRequest)
                            .addOnSuccessListener(SignInResultCallback(subAc))
                            .addOnFailureListener(LoginCallback(subAc))
                    }
                }

            }

            else -> {
                val subAc = clickedInstance as CommonAlertDialog
                // The confirm callback runs before any route, so its effects happen before
                // navigation; either one is skipped when it is null.
                subAc.builder.confirmCallback?.let { it() }
                subAc.builder.primaryRoute?.let {
                    // Routing needs a context, so a dialog that is no longer attached skips
                    // navigation but is still dismissed below.
                    subAc.context?.let { it1 ->
                        // 按路由配置跳转
                        AppFbContext.getRouteParser()!!.parserRouteAction(it1, it)
                    }
                }
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, where plain dismiss would throw.
                subAc.dismissAllowingStateLoss()
            }
        }

    }
}
