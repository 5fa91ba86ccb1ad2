/*
 * Handles clicks in two modes picked by kind. Kind 0 treats the target as a ProfileFragment and,
 * unless the click is a fast double click, routes a RouteActionEntity(7) through the app route
 * parser. Any other kind treats the target as a StyledPlayerControlView and resets track-type-1
 * selection on its player.
 */
package app.callback2

import android.view.View
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.app.sytetix.main.me.ProfileFragment
import com.dalravia.base.core.base.BaseFragment
import com.dalravia.lib.common.utils.FbDoubleUtils
import com.google.android.exoplayer2.ui.StyledPlayerControlView

class PlayerClickListener(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // A target whose type doesn't match kind fails this cast with a
                // ClassCastException.
                val fragment: BaseFragment<*> = target as ProfileFragment
                if (!FbDoubleUtils.isFastDoubleClick()) {
                    // Nothing is routed if the fragment has no context, such as after it is
                    // detached.
                    RouteActionEntity(7)
                        .let { it1 ->
                            fragment.context?.let { it2 ->
                                AppFbContext.getRouteParser()!!.parserRouteAction(it2, it1)
                            }
                        }
                }
            }
            else -> {
                // The control view's audio-track adapter and settings window are private in
                // exoplayer-ui 2.19.1; the player is reached through the view's public getPlayer().
                val view = target as StyledPlayerControlView
                // switch track type 1 back to automatic selection
                if (view.player?.isCommandAvailable(29) == true) {
                    // Track selection parameters are immutable, so they are rebuilt from the
                    // current set and assigned back as a whole.
                    view.player!!.trackSelectionParameters.let { params ->
                        view.player!!.trackSelectionParameters =
                            params.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build()
                    }
                }
            }
        }

    }

}
