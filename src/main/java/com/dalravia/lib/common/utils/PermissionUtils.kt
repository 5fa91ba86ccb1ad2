package com.dalravia.lib.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.app.cryptosignal.R
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog

/** Runtime permissions for the photo album and the camera; answers come to onRequestPermissionsResult. */
object PermissionUtils {
    private val readPermissions: Array<String>
        get() = when {
            Build.VERSION.SDK_INT >= 33 -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            Build.VERSION.SDK_INT >= 29 -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    fun requestReadWritePermissions(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, readPermissions, requestCode)
    }

    fun requestCameraPermissions(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), requestCode)
    }

    /** True when the album can be read; else asks for it under request code 4, whose grant opens the album (AlbumUtil). */
    fun checkAlbumOpenPermissions(activity: Activity): Boolean {
        if (readPermissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) return true
        requestReadWritePermissions(activity, 4)
        return false
    }

    /** Explains a denied permission; its confirm button opens the app's system settings page. */
    fun showRequestPermissionFailedAlter(context: Context, fragmentManager: FragmentManager, title: String, content: String) {
        val builder = CommonAlertDialog.AlertBuilder()
        builder.setTitle(title)
        builder.setContent(content)
        builder.setCancel(context.getString(R.string.cancel), null)
        builder.setConfirm(context.getString(R.string.setting_fbls_title)) {
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
        }
        CommonAlertDialog(builder).show(fragmentManager, CommonAlertDialog::class.java.name)
    }
}
