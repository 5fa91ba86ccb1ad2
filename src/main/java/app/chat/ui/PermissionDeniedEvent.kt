/*
 * Extends the SDK's PermissionEvent so that, after its default handling of a denied permission
 * request, the app shows its own failure alert for two request codes. The alert is built from the
 * current fragment activity, its supportFragmentManager and its string resources.
 */
package app.chat.ui

import android.content.Context
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.utils.PermissionUtils
import io.rong.imkit.event.uievent.PermissionEvent

class PermissionDeniedEvent : PermissionEvent() {
    override fun onRequestPermissionsNotGranted(
        context: Context?,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The superclass handling always runs first. For any request code other than 1 or 2, it is
        // the only thing that happens.
        super.onRequestPermissionsNotGranted(context, requestCode, permissions, grantResults)
        // 1: photo permission, 2: camera permission
        when (requestCode) {
            1 -> {
                // No alert is shown if getCurrentFragmentActivity returns null. For example, a
                // denied request with code 1 shows the permissoin_fbls_photo_title and
                // permissoin_fbls_photo_desc strings.
                AppFbContext.getCurrentFragmentActivity()?.let { activity ->
                    PermissionUtils.showRequestPermissionFailedAlter(
                        activity,
                        activity.supportFragmentManager,
                        activity.getString(R.string.permissoin_fbls_photo_title),
                        activity.getString(R.string.permissoin_fbls_photo_desc)
                    )
                }
            }
            // Same path as code 1, but it uses the camera title and description strings.
            2 -> {
                AppFbContext.getCurrentFragmentActivity()?.let { activity ->
                    PermissionUtils.showRequestPermissionFailedAlter(
                        activity,
                        activity.supportFragmentManager,
                        activity.getString(R.string.permissoin_fbls_camera_title),
                        activity.getString(R.string.permissoin_fbls_camera_desc)
                    )
                }
            }

        }
    }

}
