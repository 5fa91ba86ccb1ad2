/*
 * Handles clicks for two kinds of target, chosen by the type passed at construction. Type 0 treats
 * the target as the first privacy dialog: it builds an FbPayIntent from the dialog's fields,
 * routes action 1006 when a context exists, records a trace and dismisses the dialog. Any other
 * type hands the target and clicked view to JvcQTPSERdQgqISeIhJqIqZEbkWyCkJhEq_2.
 */
package app.privacy.listeners

import android.view.View
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import app.push.ReflectionHelper
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appbeans.FbPayIntent
import com.app.sytetix.main.privacy.PrivacyFirstDialog
import com.google.android.exoplayer2.ui.JvcQTPSERdQgqISeIhJqIqZEbkWyCkJhEq_2

/**
 * 功能：隐私弹窗与播放器控件的点击事件监听器
 * 作用：type 为 0 时打开支付路由并关闭弹窗，否则交给播放器控件处理
 */
class PrivacyDialogClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (target as PrivacyFirstDialog).apply {
                    // The dialog's context may be null, and then only the routing step is skipped.
                    val context = context
                    val event = RouteActionEntity(1006)
                    val declaredConstructor = FbPayIntent::class.java.getDeclaredConstructor()
                    // Allows the declared no-argument constructor to be called even if it is not
                    // public.
                    declaredConstructor.isAccessible = true
                    (ReflectionHelper.newInstance(
                        declaredConstructor,
                        arrayOf<Any>(),
                        "null cannot be cast to non-null type kotlin.Any",
                        event
                    ) as FbPayIntent).apply {
                        // Copies the dialog's sourceId, displayMode, pageId and extraData onto the
                        // new intent.
                        type = sourceId
                        from = displayMode
                        event_from = pageId
                        extra = extraData
                    }
                    context?.let {
                        // The !! throws if no route parser has been set.
                        AppFbContext.getRouteParser()!!.parserRouteAction(it, event)
                    }
                    // The trace and dismissal run even when routing was skipped.
                    FbAppRepository.payEventTrace(7, pageId, extra = extraData)
                    dismissAllowingStateLoss()
                }
            }
            else -> {
                // The cast throws ClassCastException if the target does not match this type.
                JvcQTPSERdQgqISeIhJqIqZEbkWyCkJhEq_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(target as JvcQTPSERdQgqISeIhJqIqZEbkWyCkJhEq_2, v)
            }
        }
    }
}
