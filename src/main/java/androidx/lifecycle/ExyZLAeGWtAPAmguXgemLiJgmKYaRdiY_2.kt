/*
 * Activity callbacks that keep two counters on the outer object and turn the first start and the
 * last stop into ON_START and ON_STOP events on that object's event target. onActivityPreCreated
 * registers a per-activity callback. Its post-started hook raises the start counter, and its
 * post-resumed hook calls the owner. Pause lowers the other counter and schedules the owner's
 * runnable once that counter hits zero, while stop lowers the start counter. A boolean flag set on
 * stop and cleared on start keeps ON_START from firing again until an ON_STOP has happened.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Build
import android.os.Bundle

class ExyZLAeGWtAPAmguXgemLiJgmKYaRdiY_2(@JvmField val `this$0`: rkwVLkoiOrTOaJhXroBAfywZKHSsQiUKe_2) : yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Below API 29, the report fragment must already be added under this tag, because a null
        // lookup makes the cast fail.
        if (Build.VERSION.SDK_INT < 29) {
            val fragment = activity.fragmentManager
                .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
            (fragment as ReportFragment).YpJQGJAcecsJgLsNDxtcCGPSpssMHupU = `this$0`.tevvznUoOmwuYKYMJJXksEKfbuwufOa
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val owner = `this$0`
        owner.UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc = owner.UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc - 1
        // Once no activity is resumed, the pending runnable is posted after 700 ms.
        if (`this$0`.UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc == 0) {
            val handler = `this$0`.lfDaPjdOsuLanAVYCKgSYxcevLNhmL
            // The handler must be non-null here, because the !! throws otherwise.
            handler!!.postDelayed(`this$0`.rywrmydksWekLqKHhPmNEoacZiWqqEBK, 700L)
        }
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        // API 29 and later call onActivityPreCreated, so this per-activity registration only
        // happens on those versions.
        rkwVLkoiOrTOaJhXroBAfywZKHSsQiUKe_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(activity, object : yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2() {

            override fun onActivityPostStarted(activity: Activity) {
                val owner = `this$0`
                owner.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU = owner.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU + 1
                // Example: the count goes from 0 to 1 on the first start, and if a previous stop
                // set the flag, ON_START is sent and the flag cleared. A second activity starting
                // moves the count to 2 and sends nothing.
                if (`this$0`.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU == 1 && `this$0`.udoofAsuhDZxEROYvwgeZmOMzfooPVe) {
                    `this$0`.ZgUTFpzMHKowcCxpCiCbKqkJZGNOXFc.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs(Lifecycle.Event.ON_START)
                    `this$0`.udoofAsuhDZxEROYvwgeZmOMzfooPVe = false
                }
            }

            override fun onActivityPostResumed(activity: Activity) {
                `this$0`.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb()
            }
        })
    }

    override fun onActivityStopped(activity: Activity) {
        val owner = `this$0`
        owner.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU = owner.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU - 1
        // ON_STOP needs both a zero start count and the owner's other flag to be true. Setting the
        // flag afterwards re-arms the ON_START check above.
        if (`this$0`.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU == 0 && `this$0`.LoHkxXilvJwxRvWjmPSxMeLrmjRxPmuF) {
            `this$0`.ZgUTFpzMHKowcCxpCiCbKqkJZGNOXFc.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs(Lifecycle.Event.ON_STOP)
            `this$0`.udoofAsuhDZxEROYvwgeZmOMzfooPVe = true
        }
    }
}
