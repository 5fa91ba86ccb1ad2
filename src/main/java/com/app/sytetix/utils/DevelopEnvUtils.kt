/*
 * Builds a developer-only dialog that lists three backend environments and marks the one
 * FbDomainProvider reports as current. Picking an entry switches the app to that environment.
 * Switching records the new environment with FbDomainProvider and shows a toast. After a
 * one-second delay it relaunches the app's launcher activity in a fresh task and finishes the
 * calling activity.
 */
package com.app.sytetix.utils

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.comentity.OptionSelectFbEntity
import com.dalravia.lib.common.httpbase.FbDomainProvider
import com.dalravia.lib.common.utils.ToastUtils
import com.dalravia.lib.common.views.comdialog.FbOptionSelectDialog
import app.res.ValueSupplierImpl
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object DevelopEnvUtils {

    /**
     * curEnv is read once, when the menu is built, so the "currently in use" suffix on each label
     * reflects the state at the moment the dialog opens.
     */
    fun showEnvSwitchMenu(activity: BaseActivity<*>) {
        // The environment menu is only offered while the developer flag is set
        if (ValueSupplierImpl.settingValue == 0) {
            return
        }
        val currentEnv = FbDomainProvider.curEnv

        // Environment ids: 1 = development, 2 = testing, 0 = production
        val envList = arrayListOf(
            OptionSelectFbEntity(
                if (currentEnv == 1) {
                    "开发环境【当前正在使用】"
                } else {
                    "开发环境"
                }
            ) {
                switchEnv(activity, 1)
            },
            OptionSelectFbEntity(
                if (currentEnv == 2) {
                    "测试环境【当前正在使用】"
                } else {
                    "测试环境"
                }
            ) {
                switchEnv(activity, 2)
            },
            OptionSelectFbEntity(
                if (currentEnv == 0) {
                    "生产环境【当前正在使用】"
                } else {
                    "生产环境"
                }
            ) {
                switchEnv(activity, 0)
            }
        )
        // The dialog is attached to the activity's supportFragmentManager and tagged with the
        // dialog class name.
        FbOptionSelectDialog.OptionSelectBuilder(0).apply {
            options = envList
        }.let {
            // Picking an entry runs that entry's switch.
            FbOptionSelectDialog(it, { _, option -> option.menuBlock?.invoke() }, null)
        }.show(
            activity.supportFragmentManager, FbOptionSelectDialog::class.java.name
        )
    }

    /**
     * Picking the environment already in use does nothing: no switch, no toast, no restart. For
     * example, with curEnv 2, switchEnv(activity, 2) returns at once, while switchEnv(activity, 0)
     * switches to production and restarts.
     */
    fun switchEnv(
        activity: AppCompatActivity,
        type: Int
    ) {
        if (type != FbDomainProvider.curEnv) {
            FbDomainProvider.switchEnv(type)
            ToastUtils.showToast("${"restart"} app...")
            // The restart runs one second later on the main thread, where startActivity and finish
            // are called. The subscription is not stored, so nothing cancels it.
            Observable.just(1)
                .delay(1L, TimeUnit.SECONDS)
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe {
                    // Relaunch from the launcher entry so the new environment takes effect
                    val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                    if (intent != null) {
                        // NEW_TASK together with CLEAR_TASK drops the old task's activities, so
                        // the launcher activity starts on an empty stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        activity.startActivity(intent)
                    }
                    // finish runs even when there is no launch intent, so the calling activity
                    // closes either way.
                    activity.finish()
                }
        }
    }
}
