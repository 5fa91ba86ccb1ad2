/*
 * Serves as an Rx Consumer chosen by kind, and as a display listener that stores a refresh period
 * and release threshold in nanoseconds on a RefreshRateTarget.
 */
package app.adapters

import io.reactivex.functions.Consumer
import android.view.Display
import com.dalravia.lib.common.fileload.FbResourceManager
import util.PlayerLog
import video.RefreshRateTarget

class RefreshRateTracker(
    val target: Any,
    val kind: Int
) : Consumer<Any?>, RefreshRateTarget.DisplayHelper.Listener {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> (target as (Any?) -> Any?)(value)
            else -> FbResourceManager.acceptPullResult(value, target as (Any?) -> Any?)
        }
    }

    override fun updateRefreshRate(display: Display?) {
        val host = target as RefreshRateTarget
        if (display != null) {
            // At 60 Hz this gives 1e9 / 60 = 16,666,666.67, which toLong truncates to 16,666,666
            // ns; multiplying before dividing then yields a threshold of 13,333,332 ns.
            host.refreshPeriodNs = (1_000_000_000.0 / display.refreshRate).toLong()
            // The release threshold is 80% of the refresh period.
            host.releaseThresholdNs = host.refreshPeriodNs * 80 / 100
        } else {
            PlayerLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both fields get the same fixed negative value.
            host.refreshPeriodNs = -9223372036854775807L
            host.releaseThresholdNs = -9223372036854775807L
        }
    }
}
