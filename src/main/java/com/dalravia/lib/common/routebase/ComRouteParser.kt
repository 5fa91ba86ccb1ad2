/*
 * Turns a RouteActionEntity into a UI action chosen by its numeric id: web pages or dialogs,
 * toasts, album choosing, image preview, notification permission settings, report and alert
 * dialogs. It also lets only one main-page pop-up dialog show at a time. showMainPagePopDialogSoon
 * claims the single slot held in visibleMainPagePopDialogTag, or queues the entity if the slot is
 * taken. showNextMainPagePopDialogAction frees the slot and sends the oldest queued entity back
 * through the app's route parser, so it must be called whenever such a dialog closes. Route params
 * are turned back into JSON with Gson, then either passed on as the "intentJsonParam" extra or
 * parsed into a typed entity through the TypeToken classes.
 */
package com.dalravia.lib.common.routebase

import app.res.AnimIds
import app.route.RouteHandler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.AlertComEntity
import com.dalravia.lib.common.comentity.FbToastEntity
import com.dalravia.lib.common.comentity.FbWebIntent
import com.dalravia.lib.common.comentity.ReportIntent
import com.dalravia.lib.common.picselect.FbAlbumChooseActivity
import com.dalravia.lib.common.picselect.ImgPreviewActivity
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.utils.FbNotifyDialogUtils
import com.dalravia.lib.common.utils.ToastUtils
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import com.dalravia.lib.common.views.comdialog.CommonReportDialog
import com.dalravia.lib.common.webcore.WebActivity
import com.dalravia.lib.common.webcore.WebDialog
import com.google.gson.Gson

import java.util.ArrayList

/**
 * 路由协议解析 将路由地址解析为意图的实现
 */
abstract class ComRouteParser : RouteHandler {


    /**
     * 弹窗管理
     */
    var visibleMainPagePopDialogTag: String? = null
    /**
     * First-in, first-out waiting list: entries are added at the end and taken from index 0.
     */
    private var mainPagePopDialogQueue = arrayListOf<RouteActionEntity>()


    /**
     *  在主页中弹出对话框，如果主页中已经弹出一个对话框了，那么就暂时加到等待队列中去
     */
    fun showMainPagePopDialogSoon(tagName: String, entity: RouteActionEntity?): Boolean {
        // Outside the main page the entity is neither shown nor queued, so the caller gets false
        // and the request is dropped here.
        if (!isInMainPage()) {
            return false
        }
        // A null tag and an empty tag both mean no dialog is visible.
        val isVisible = visibleMainPagePopDialogTag?.isNotEmpty() == true
        if (!isVisible) {
            // True tells the caller to show its dialog now; the tag stays set until
            // showNextMainPagePopDialogAction clears it.
            visibleMainPagePopDialogTag = tagName
            return true
        } else {
            // When the slot is busy, a null entity has nothing to replay later, so it is not
            // queued.
            entity?.let {
                mainPagePopDialogQueue.add(entity)
            }
            return false
        }
    }


    /**
     * 弹出等待中的对话框
     */
    open fun showNextMainPagePopDialogAction() {

        // The slot is cleared before the main-page check, so leaving the main page still frees it
        // while the queue is kept.
        visibleMainPagePopDialogTag = null
        if (!isInMainPage()) {
            return
        }
        if (mainPagePopDialogQueue.isNotEmpty()) {

            val context = AppFbContext.context
            // The entry is taken off the queue before the context check, so a null context
            // discards it instead of leaving it queued.
            val entity = mainPagePopDialogQueue.removeAt(0)
            if (context == null) {
                return
            }
            // Only one entry is replayed per call; it goes through parserRouteAction again, where
            // a handler calling showMainPagePopDialogSoon finds the slot free and claims it.
            AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
        }
    }

    /**
     * 将主页弹窗加入等待队列，当前没有弹窗时弹出下一个
     */
    open fun addAppPopDialogAction(list: ArrayList<RouteActionEntity>) {
        // New entries go after those already waiting: queue [A] plus [B, C] gives [A, B, C], and A
        // is shown first if no dialog is visible.
        mainPagePopDialogQueue.addAll(list)

        if (visibleMainPagePopDialogTag?.isNotEmpty() != true) {
            showNextMainPagePopDialogAction()
        }
    }

    /**
     * 检测主要弹窗弹出
     */
    open fun checkMainPopDialogShow() {
        // Used to restart the queue when nothing is showing, for example after returning to the
        // main page.
        if (visibleMainPagePopDialogTag?.isNotEmpty() != true) {
            showNextMainPagePopDialogAction()
        }
    }


    /**
     * 意图启动
     */
    override fun parserRouteAction(context: Context, entity: RouteActionEntity?): Boolean {
        // A null entity counts as unhandled.
        if (entity == null) {
            return false
        }

        val currentActivity = AppFbContext.currentActivity
        fun openWebUrlFromParam() {
            // The param object is turned into JSON and parsed back as FbWebIntent; an empty param
            // or a parse error inside runCatching means nothing opens.
            val paramJsonStr = entity.param?.let { Gson().toJson(it) }
            if (!paramJsonStr.isNullOrEmpty()) {
                runCatching {
                    val entityParam = Gson().fromJson<Any>(paramJsonStr, FbWebIntentType().type)
                    (entityParam as? FbWebIntent)?.let {
                        // The URL is opened with ACTION_VIEW, so the system picks an outside app
                        // to handle it.
                        currentActivity?.let { a ->
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.url))
                            a.startActivity(intent)
                        }
                    }
                }
            }
        }


        fun showToastFromParam() {
            val paramJsonStr = entity.param?.let { Gson().toJson(it) }
            // toastStr stays null if the param is missing or fails to parse, and showToast is
            // still called with that null.
            var toastStr: String? = null
            if (!paramJsonStr.isNullOrEmpty()) {
                runCatching {
                    toastStr = (Gson().fromJson<Any>(paramJsonStr, FbToastEntityType().type) as? FbToastEntity)?.toast
                }
            }
            ToastUtils.showToast(toastStr)
        }



        // Every listed id returns true even when no suitable activity exists and nothing is shown;
        // only unknown ids return false.
        return when (entity.id) {
            1001 -> {
                // The web dialog needs a FragmentActivity for its supportFragmentManager;
                // otherwise nothing is shown.
                val appCompatActivity = currentActivity as? FragmentActivity
                if (appCompatActivity != null) {
                    val dialog = WebDialog()
                    val bundle = Bundle()
                    bundle.putString("intentJsonParam", entity.param?.let { Gson().toJson(it) })
                    dialog.arguments = bundle
                    dialog.show(appCompatActivity.supportFragmentManager, WebDialog.Companion::class.java.name)
                }

                true
            }

            1 -> {
                val fragmentActivity = currentActivity
                if (fragmentActivity != null) {
                    val intent = Intent(fragmentActivity, WebActivity::class.java)
                    intent.putExtra("intentJsonParam", entity.param?.let { Gson().toJson(it) })
                    // The result comes back to the current activity under entity.requestCode.
                    fragmentActivity.startActivityForResult(intent, entity.requestCode)
                }

                true
            }
            1004 -> {
                // runOnUiThread lets this be called from any thread; with no current activity no
                // toast appears.
                currentActivity?.runOnUiThread { showToastFromParam() }
                true
            }
            2002 -> {
                fun openFbAlbumChooseActivity(activity: Activity) {
                    val paramJsonStr = entity.param?.let { Gson().toJson(it) }
                    val intent = Intent(activity, FbAlbumChooseActivity::class.java)
                    intent.putExtra("intentJsonParam", paramJsonStr)
                    activity.startActivityForResult(intent, entity.requestCode)
                }

                // The album picker's result returns to the current activity under
                // entity.requestCode.
                val rootActivity = currentActivity
                if (rootActivity != null) {
                    openFbAlbumChooseActivity(rootActivity)
                }
                true
            }

            6 -> {
                val paramJsonStr = entity.param?.let { Gson().toJson(it) }
                // Unlike the other cases, image preview starts from the context argument rather
                // than the current activity.
                val intent = Intent(context, ImgPreviewActivity::class.java)
                intent.putExtra("intentJsonParam", paramJsonStr)
                context.startActivity(intent)
                (context as? Activity)?.overridePendingTransition(AnimIds.scale_alpha_in, 0)
                true
            }
            1009 -> {
                val fragmentActivity = currentActivity as? FragmentActivity
                if (fragmentActivity != null) {
                    // Opening the notification permission settings requires a FragmentActivity.
                    FbNotifyDialogUtils.openSysNoticePermission(fragmentActivity)
                }

                true
            }

            1005 -> {
                val paramJsonStr = entity.param?.let { param -> Gson().toJson(param) }
                // Yields null when the param is empty, fails to parse or is not a ReportIntent.
                val intentParam = if (paramJsonStr.isNullOrEmpty()) null else runCatching {
                    Gson().fromJson<Any>(paramJsonStr, ReportIntentType().type) as? ReportIntent
                }.getOrNull()

                val toUserId = intentParam?.toUserId
                // The report dialog is shown only when toUserId is non-empty.
                val url = intentParam?.takeIf { !toUserId.isNullOrEmpty() }
                if (url != null) {
                    val fragmentActivity = currentActivity as? FragmentActivity
                    if (fragmentActivity != null) {
                        val reportDialog = CommonReportDialog(url.toUserId, url.from)
                        reportDialog.show(
                            fragmentActivity.supportFragmentManager,
                            CommonReportDialog::class.java.name
                        )
                    }
                }

                true
            }

            1002 -> {
                val paramJsonStr = entity.param?.let { param -> Gson().toJson(param) }
                val intentParam = if (paramJsonStr.isNullOrEmpty()) null else runCatching {
                    Gson().fromJson<Any>(paramJsonStr, AlertComEntityType().type) as? AlertComEntity
                }.getOrNull()
                if (intentParam != null) {
                    val builder = CommonAlertDialog.AlertBuilder().apply {
                        title = intentParam.title
                        message = intentParam.subtitle
                        content = intentParam.content
                        // Both flags are ints; only the value 1 turns them on.
                        showCancelButton = intentParam.show_close == 1
                        cancelable = intentParam.cancelable == 1
                        intentParam.btn_list?.takeIf { it.isNotEmpty() }?.let { btnList ->
                            if (btnList.size == 1) {
                                confirmText = btnList[0].title
                                primaryRoute = btnList[0].action
                            } else {
                                if (!btnList[0].title.isNullOrEmpty()) {
                                    cancelText = btnList[0].title
                                    secondaryRoute = btnList[0].action
                                }

                                if (btnList.size > 1 && !btnList[1].title.isNullOrEmpty()) {
                                    confirmText = btnList[1].title
                                    primaryRoute = btnList[1].action
                                }
                            }
                        }
                    }

                    val fragmentActivity = currentActivity as? FragmentActivity
                    if (fragmentActivity != null) {
                        val dialog = CommonAlertDialog(builder)
                        dialog.show(
                            fragmentActivity.supportFragmentManager,
                            CommonAlertDialog::class.java.name
                        )
                    }
                }
                true
            }

            110 -> {
                // Id 110 opens the param's URL outside the app, on the UI thread.
                currentActivity?.runOnUiThread { openWebUrlFromParam() }
                true
            }

            else -> false
        }
    }


}
