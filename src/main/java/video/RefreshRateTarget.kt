package video

import android.view.Display

/**
 * A video frame release timer paced by the display: the refresh period and the release threshold
 * are updated whenever the display's refresh rate is read (RefreshRateTracker).
 */
interface RefreshRateTarget {
    var refreshPeriodNs: Long
    var releaseThresholdNs: Long

    interface DisplayHelper {
        interface Listener {
            fun updateRefreshRate(display: Display?)
        }
    }
}
