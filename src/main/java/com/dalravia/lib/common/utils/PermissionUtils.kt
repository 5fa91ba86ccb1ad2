package com.dalravia.lib.common.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permissions for the album and the camera; the answer reaches the activity's
 * onRequestPermissionsResult under the request code given (AlbumUtil: 4 album, 8 camera).
 */
object PermissionUtils {

    private fun albumPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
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
}
