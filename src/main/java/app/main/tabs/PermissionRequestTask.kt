/*
 * Runnable that acts on a permission UI event according to its type. Type 1 asks for coarse and
 * fine location, and type 2 runs route action 1009 through the app's route parser. The location
 * request targets whatever activity AppFbContext reports as current. If there is no current
 * activity, the task does nothing for either type, and any other type is ignored.
 */
package app.main.tabs

import android.Manifest
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.app.sytetix.appbeans.events.UIEventFbPermission
import com.app.sytetix.main.MainActivity
import com.dalravia.lib.common.AppFbContext
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat as PermissionRequests
import androidx.core.content.ContextCompat

/**
 * 权限请求任务
 */
class PermissionRequestTask(
    val permission: UIEventFbPermission,
    val activity: MainActivity
) : Runnable {
    
    override fun run() {
        // 获取当前 Activity 实例
        val currentActivity = AppFbContext.getCurrentActivity() ?: return
        
        when (permission.type) {
            // The request is sent whether or not the permissions are already held, and the result
            // reaches the current activity's permission callback with request code 103.
            1 -> {
                // 先检查粗略定位权限，通过后再检查精确定位权限
                if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                }
                
                // 始终请求定位权限
                PermissionRequests.requestPermissions(
                    currentActivity,
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    103
                )
            }
            2 -> {
                // 解析并执行路由动作 1009
                val entity = RouteActionEntity(1009)
                // This uses the stored MainActivity rather than the current activity, and !!
                // throws NullPointerException when no route parser is set.
                AppFbContext.getRouteParser()!!.parserRouteAction(activity, entity)
            }
        }
    }
}
