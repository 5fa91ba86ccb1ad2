/*
 * Runs one of three deferred actions picked by flags, usually posted to a Handler or View so it
 * fires later on the main thread. Flag 0 moves a LoopBannerView one page forward, flag 1 fires a
 * route action for an Activity, and any other value calls a method on the other target type.
 * Callers must pass the target type that matches the flag.
 */
package app.home

import android.app.Activity
import com.app.sytetix.appshoppay.view.LoopBannerView
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.google.android.exoplayer2.ui.JvcQTPSERdQgqISeIhJqIqZEbkWyCkJhEq_2

/**
 * The target is cast inside run with no type check, so a mismatched flag and target throws
 * ClassCastException at run time.
 */
class DeferredActionRunnable(
    val target: Any,
    val flags: Int
) : Runnable {
    override fun run() {
        when (flags) {
            0 -> {
                val loopBanner = target as LoopBannerView
                // Only advances while auto-loop is on, so a banner whose loop was switched off
                // stops on its current page.
                if (loopBanner.autoLoopEnabled) {
                    val total = loopBanner.itemCount
                    // Advance to the next page, wrapping around to the first one
                    val next = (loopBanner.binding.LoopBannerPager.currentItem + 1).rem(total)
                    loopBanner.binding.LoopBannerPager.setCurrentItem(next)
                    loopBanner.startAutoLoop()
                }
            }
            1 -> {
                val activity = target as Activity
                val entity = RouteActionEntity().apply {
                    id = 4
                }
                // The double-bang throws NullPointerException if no route parser has been set in
                // AppFbContext.
                AppFbContext.routeParser!!.parserRouteAction(activity, entity)
            }
            else -> {
                val view = target as JvcQTPSERdQgqISeIhJqIqZEbkWyCkJhEq_2
                view.UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc()
            }
        }
    }
}
