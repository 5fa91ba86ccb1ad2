/*
 * Decides whether to send the user to a notification-permission prompt, and reports the system
 * notification state. Each public check reads a user-scoped int flag and asks NotificationUtil
 * whether notifications are enabled. When the flag is 0 and notifications are off, it delegates to
 * checkSysNoticePermission, which sets the flag to 1 and dispatches a route action through the
 * app's route parser. openSysNoticePermission is a separate step that requests the permission or
 * calls openNotfication, and checkSysNoticeFromMain pushes the on/off state to CommonRepository.
 */
package com.dalravia.lib.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.PermissionIntent
import com.dalravia.lib.common.comrepository.CommonRepository
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.utils.exts.openNotfication
import app.res.StringIds
import app.res.getUser
import app.res.userScopedKey
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object FbNotifyDialogUtils {

    /**
     * 系统通知权限检查不同规则
     */
    fun checkSysNoticeFromFlashChat(context: Context, function: (()->Unit)?) {
        // This check adds two conditions to the shared rule: is_today_sign must be true, and the
        // key is fixed. If any condition fails, function runs at once, and a null function is
        // skipped.
        if (getUser().is_today_sign &&
            SPUtils.getInt(context, userScopedKey("keySysNotifyMessage"), 0) == 0 &&
            !NotificationUtil.isNotifyEnabled(context)
        ) {
            checkSysNoticePermission(
                context,
                context.getString(StringIds.message_fbls_notify_alert_title),
                context.getString(StringIds.message_fbls_notify_alert_content),
                context.getString(StringIds.notify_fbls_alert_skip),
                context.getString(StringIds.notify_fbls_alert_sub),
                "keySysNotifyMessage",
                function
            )
        }else{
            function?.invoke()
        }
    }


    /**
     * The caller supplies the key, so each key gets its own once-per-user prompt; there is no
     * sign-in check and no callback.
     */
    fun checkSysNoticeFromLike(context: Context, key: String) {
        if (SPUtils.getInt(context, userScopedKey(key), 0) == 0 &&
            !NotificationUtil.isNotifyEnabled(context)
        ) {
            checkSysNoticePermission(
                context,
                context.getString(StringIds.like_fbls_notify_alert_title),
                context.getString(StringIds.like_fbls_notify_alert_content),
                context.getString(StringIds.notify_fbls_alert_skip),
                context.getString(StringIds.notify_fbls_alert_sub),
                key
            )
        }
    }


    /**
     * 系统通知权限检查不同规则
     */
    fun checkSysNoticeFromMsg(context: Context, key : String) {
        if (SPUtils.getInt(context, userScopedKey(key), 0) == 0 &&
            !NotificationUtil.isNotifyEnabled(context)
        ) {
            checkSysNoticePermission(
                context,
                context.getString(StringIds.message_fbls_notify_alert_title),
                context.getString(StringIds.message_fbls_notify_alert_content),
                context.getString(StringIds.notify_fbls_alert_skip),
                context.getString(StringIds.notify_fbls_alert_sub),
                key
            )
        }
    }

    /**
     * 系统通权限检查
     * desc： 描述
     * skipText 拒绝按钮文案
     * subText 确定按钮文案
     */
    private fun checkSysNoticePermission(
        context: Context,
        title: String,
        desc: String,
        skipText: String,
        subText: String,
        key: String,
        function: (()->Unit)? = null
    ) {
        // With no current fragment activity, nothing happens and the flag stays 0, so a later
        // check can try again.
        var curActivity = AppFbContext.getCurrentFragmentActivity()
        if (curActivity != null) {
            // Example: the first call with key K finds userScopedKey(K) at 0 and stores 1 here, so
            // every later check for that user and key stops at the flag test.
            SPUtils.put(context, userScopedKey(key), 1)

            var event = RouteActionEntity()
            event.id = 25
            // Of the text arguments, only desc is copied into the intent.
            event.param = PermissionIntent().apply {
                type = 2
                this.desc = desc
            }
            context?.let { context ->
                AppFbContext.getRouteParser()!!.parserRouteAction(context, event)
            }
        }
    }

    fun checkSysNoticeFromMain(context: Context) {
        var isNotify = NotificationUtil.isNotifyEnabled(context)
        // Sends 1 when notifications are enabled and 0 otherwise, on every call, with no flag
        // check.
        CommonRepository.updateNoticeSwitch(if (isNotify) 1 else 0)
    }


    fun openSysNoticePermission(activity: Activity) {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); below that,
        // the openNotfication extension is called instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                // This runs only when the permission is not yet granted; the result comes back to
                // the activity's onRequestPermissionsResult with request code 102.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    102
                )
            }
        } else {
            activity.openNotfication()
        }
    }
}
