/*
 * Sends the activity's selected media: it shows a prompt when nothing is selected, returns one
 * item directly as JSON, and routes several items through action 22.
 */
package app.privacy.listeners

import android.view.View
import com.app.sytetix.main.privacy.UserPrivacyListActivity
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.utils.ToastUtils
import com.google.gson.Gson

/**
 * 功能：发送按钮点击回调
 * 作用：未选择时提示，选中一个时直接发送，选中多个时通过路由处理
 */
class PrivacySendClickListener(private val target:UserPrivacyListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        when {
            target.selectedMedia.size == 0 -> ToastUtils.showToast(target.getString(R.string.privacy_fbls_send_tip))
            // A single item gets sendType 1 and is returned as Gson JSON, with false passed to
            // returnResult.
            target.selectedMedia.size == 1 -> {
                target.selectedMedia[0].let { media ->
                    media.sendType = 1
                    target.returnResult(Gson().toJson(media), false)
                }
            }
            else -> {
                // Syncs the selection first, then parses route 22 with the activity as context.
                target.syncSelectedMedia()
                val supplierChat = RouteActionEntity().apply { id = 22 }
                // The !! throws if no route parser is set.
                AppFbContext.routeParser!!.parserRouteAction(target, supplierChat)
            }
        }
    }
}
