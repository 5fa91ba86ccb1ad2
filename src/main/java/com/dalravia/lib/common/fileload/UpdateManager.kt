/*
 * Downloads an update APK, shows a notification while it downloads, and then installs it or first
 * asks for permission to install. downloadApk calls download, which posts the notification, shows
 * a toast and returns a Single. That Single fetches the file on the io scheduler, writes it
 * through a temporary file and emits the APK's absolute path, or "" once retries fail. The path is
 * handled on the main thread by acceptApkPath, which cancels the notification. It then installs
 * directly or opens the unknown-sources settings screen. The object keeps shared state:
 * notificationManager and notification are set by initNotification, and apkFilePath is set when
 * the user confirms the permission dialog.
 */
package com.dalravia.lib.common.fileload

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.fileload.down.DownloadService
import com.dalravia.lib.common.httpbase.ComServiceFactory
import com.dalravia.lib.common.utils.DirectoryUtils
import com.dalravia.lib.common.utils.ToastUtils
import com.dalravia.lib.common.utils.exts.Retry
import com.dalravia.lib.common.utils.exts.inputStreamToFile
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import res.R

object UpdateManager {
    /**
     * The same id posts the download notification and lets acceptApkPath and onDownloadError
     * cancel it.
     */
    private const val UPDATE_NOTIFICATION_ID = 622
    /**
     * Request code passed to startActivityForResult when opening the unknown-sources settings
     * screen, so the activity can recognise that result.
     */
    internal const val UPDATE_REINSTALL_CODE = 10622

    /**
     * Stays null until initNotification first runs, which is why the cancel calls use a safe call.
     */
    internal var notificationManager: NotificationManager? = null
    var notification: Notification? = null
    /**
     * Stays empty until the user confirms the install-permission dialog, then holds the downloaded
     * APK's absolute path.
     */
    internal var apkFilePath: String = ""


    /**
     * A null or empty url or fileName returns at once, with no notification, toast or request.
     * Results are observed on the main thread because acceptApkPath may show a dialog and start
     * activities.
     */
    fun downloadApk(activity: FragmentActivity, url: String?, fileName: String?) {
        if (url.isNullOrEmpty() || fileName.isNullOrEmpty()) return
        download(url, fileName)?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ it.acceptApkPath(activity) }, { it.onDownloadError() })

    }


    /**
     * The notification and toast appear when this is called, before anyone subscribes. Because of
     * onErrorReturn, the Single emits "" instead of an error.
     */
    private fun download(url: String?, fileName: String): Single<String>? {
        initNotification()
        ToastUtils.showToast(R.string.update_fbls_tip_title)
        val downloadFile = ComServiceFactory.get(DownloadService::class.java)
            .downloadFile(url ?: "")
            .subscribeOn(Schedulers.io())
            .map {
                // Write to a temporary file first, then rename it to the final apk
                val tmpFile = File(
                    DirectoryUtils.getFilesDirectory(
                        AppFbContext.getContext(),
                        "newapk"
                    ),
                    "$fileName.tmp"
                )
                // Removes a leftover file from an earlier or retried attempt before the new body
                // is written.
                if (tmpFile.exists()) tmpFile.delete()
                // A null body throws here, and that error goes through the same retry and fallback
                // as a network failure.
                tmpFile.inputStreamToFile(it.body()!!.byteStream())
                val apkFile = File(
                    DirectoryUtils.getFilesDirectory(
                        AppFbContext.getContext(),
                        "newapk"
                    ),
                    "$fileName.apk"
                )
                // After this the APK sits at newapk/<fileName>.apk in the files directory, and
                // that path is what the Single emits.
                tmpFile.renameTo(apkFile)
                apkFile.absolutePath
            }
            .retryWhen(Retry.withPeriodDelay())
            .map { it }
            .onErrorReturn { "" }
        // The Single returned here runs the request, retry and file writing again for each
        // subscriber.
        return downloadFile
    }

    private fun initNotification() {
        // The channel and the builder use one id, taken from a string resource.
        val channelId = AppFbContext.getString(R.string.app_fbls_package)
        val notificationBuilder = Notification.Builder(AppFbContext.getContext())
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_fbls_nitify_logo)
            .setContentTitle(AppFbContext.getString(R.string.update_fbls_tip_notify_title))
            .setWhen(System.currentTimeMillis())
        // Notification channels exist only from API 26, so older versions build the notification
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_MIN keeps the download notice quiet, and VISIBILITY_SECRET hides it on
            // the lock screen.
            val channel = NotificationChannel(channelId, "Channel One",
                NotificationManager.IMPORTANCE_MIN
            )
            channel.enableLights(false)
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            val manager =
                AppFbContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
            notificationBuilder.setChannelId(channelId)
        }
        notification = notificationBuilder.build()

        val manager =
            AppFbContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager = manager
        // Posting again with the same id replaces any earlier update notification instead of
        // adding a second one.
        manager.notify(UPDATE_NOTIFICATION_ID, notification)
    }

    internal fun installApk(context: Context, path: String) {
        val install = Intent(Intent.ACTION_VIEW)
        val apkFile = File(path)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri = FileProvider.getUriForFile(
                context,
                "${AppFbContext.getContext().applicationInfo.packageName}.fileprovider", apkFile
            )
            install.apply {
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(uri, "application/vnd.android.package-archive")
            }
        } else {
            install.apply {
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.fromFile(apkFile)
                setDataAndType(uri, "application/vnd.android.package-archive")
            }
        }
        // FLAG_ACTIVITY_NEW_TASK allows starting this from the application context that
        // acceptApkPath passes in.
        context.startActivity(install)
    }

    /**
     * The receiver is the path emitted by download. The notification is cancelled on both success
     * and failure.
     */
    private fun String.acceptApkPath(activity: FragmentActivity) {
        notificationManager?.cancel(UPDATE_NOTIFICATION_ID)
        // An empty path is a failed download (onErrorReturn above): there is nothing to install.
        if (isEmpty()) return
        // From API 26, installing needs a per-app permission, and canRequestPackageInstalls
        // reports whether it has been granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (AppFbContext.getContext().packageManager.canRequestPackageInstalls()) {
                installApk(AppFbContext.getContext(), this)
            } else {
                // Ask the user to allow installing from unknown sources first
                val builder = CommonAlertDialog.AlertBuilder().apply {
                    setTitle(AppFbContext.getString(R.string.general_fbls_reminder_title))
                    setContent(AppFbContext.getString(R.string.install_fbls_app_tip))
                    setConfirm(AppFbContext.getContext().getString(R.string.btn_fbls_sure)) {
                        // Installation does not start here: the path is kept so it can be used
                        // after the settings screen returns to the activity with
                        // UPDATE_REINSTALL_CODE.
                        apkFilePath = this@acceptApkPath
                        val packageURI = Uri.parse("package:${AppFbContext.getContext().packageName}")
                        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                        activity.startActivityForResult(intent, UPDATE_REINSTALL_CODE)
                    }
                    setCancel(AppFbContext.getContext().getString(R.string.btn_fbls_cancel)) {
                        true
                    }
                }
                val builderWithCancel =
                    CommonAlertDialog(builder)
                builderWithCancel.show(activity.supportFragmentManager, CommonAlertDialog::class.java.name)
            }
        } else installApk(AppFbContext.getContext(), this)
    }

    /**
     * Clears the notification only; the user is not told anything.
     */
    private fun Throwable.onDownloadError() {
        notificationManager?.cancel(UPDATE_NOTIFICATION_ID)
    }

    // The Rx adapters of app.adapters hand their value and function here (a lambda's compiled form):
    // each runs the function on the value.
    fun mapToSingle(value: Any?, function: (Any?) -> Any?): Any? = function(value)
    /**
     * Works like mapToSingle: the function is applied to the value as given.
     */
    fun mapToPath(value: Any?, function: (Any?) -> Any?): Any? = function(value)
    fun mapToName(value: Any?, function: (Any?) -> Any?): Any? = function(value)
    fun acceptApkPath(value: Any?, function: (Any?) -> Any?) { function(value) }
    fun acceptDownloadedApk(value: Any?, function: (Any?) -> Any?) { function(value) }
}
