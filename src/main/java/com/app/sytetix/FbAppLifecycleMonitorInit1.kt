/*
 * On resume, keeps the resumed FragmentActivity for FloatNoticeFbWindow as a weak reference after
 * clearing the old one, and ignores any other context.
 */
package com.app.sytetix

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.app.sytetix.imchat.notification.FloatNoticeFbWindow
import java.lang.ref.WeakReference

internal object FbAppLifecycleMonitorInit1 : (Context) -> kotlin.Unit {
    override fun invoke(it: Context) {
        val activity = (it as? FragmentActivity) ?: return
        FloatNoticeFbWindow.activityRef?.clear()
        FloatNoticeFbWindow.activityRef = WeakReference(activity)
    }
}
