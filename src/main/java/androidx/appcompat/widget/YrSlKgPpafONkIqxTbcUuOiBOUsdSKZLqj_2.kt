/*
 * Runs a deferred action on a stored target, chosen by the integer code. Code 0 calls a method on
 * a QCdSmiFexvsbjHwLHWASoEgaMBuOjVWN_2, and code 2 passes a RouteActionEntity to
 * ComRouteParser.parse. Any other code except 1, including negative codes, hands a
 * SightPlayerActivity to a static method of its class. A target whose type does not fit its code
 * throws ClassCastException.
 */
package androidx.appcompat.widget

import com.dalravia.lib.common.routebase.ComRouteParser
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import io.rong.sight.player.SightPlayerActivity

class YrSlKgPpafONkIqxTbcUuOiBOUsdSKZLqj_2(
    @JvmField val UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc: Any,
    @JvmField val YpJQGJAcecsJgLsNDxtcCGPSpssMHupU: Int,
) : Runnable {

    override fun run() {
        when (YpJQGJAcecsJgLsNDxtcCGPSpssMHupU) {
            0 -> {
                val bottomScrollView = UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc as QCdSmiFexvsbjHwLHWASoEgaMBuOjVWN_2
                bottomScrollView.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb()
            }
            1 -> {
                UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc as androidx.room.YdOXLNpXwmYagsRZNaTbUCPmvKjymJU_2
                // Always fails with a NullPointerException.
                throw NullPointerException()
            }
            2 -> {
                val routeActionEntity = UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc as RouteActionEntity
                // Any value returned by parse is not used here.
                ComRouteParser.parse(routeActionEntity)
            }
            else -> {
                val itemView = UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc as SightPlayerActivity
                // The activity is passed as an argument to a static method on its own class, not
                // used as the receiver.
                SightPlayerActivity.cwVHdHriUeQNJusbzrkVyVIjbBnwCeTGYX(itemView)
            }
        }
    }
}
