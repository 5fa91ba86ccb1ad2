package com.dalravia.lib.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.app.cryptosignal.R
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog

/**
 * Runtime permissions for the album and the camera; the answer reaches the activity's
 * onRequestPermissionsResult under the request code given (AlbumUtil: 4 album, 8 camera).
 */
object PermissionUtils {

    private fun albumPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmStatic
    fun requestReadWritePermissions(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, albumPermissions(), requestCode)
    }

    @JvmStatic
    fun requestCameraPermissions(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), requestCode)
    }

    /** True when the album may be opened now; otherwise asks for it (request code 4) and returns false. */
    @JvmStatic
    fun checkAlbumOpenPermissions(activity: Activity): Boolean {
        val permissions = albumPermissions()
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            return true
        }
        ActivityCompat.requestPermissions(activity, permissions, 4)
        return false
    }

    /** Explains a denied permission; its confirm button opens the app's system settings page. */
    @JvmStatic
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
