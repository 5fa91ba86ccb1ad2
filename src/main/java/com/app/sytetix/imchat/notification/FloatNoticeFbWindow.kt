package com.app.sytetix.imchat.notification

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * Host of the in-app message banner: holds, weakly, the activity the banner is shown over
 * (FbAppLifecycleMonitorInit1 sets it to the latest resumed FragmentActivity).
 */
object FloatNoticeFbWindow {
    @JvmStatic
    var activityRef: WeakReference<FragmentActivity>? = null
}
