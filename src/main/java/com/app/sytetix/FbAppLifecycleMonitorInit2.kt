package com.app.sytetix

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * Returns at once for any context that is not a FragmentActivity.
 */
internal object FbAppLifecycleMonitorInit2 : (Context) -> kotlin.Unit {
    override fun invoke(it: Context) {
        val activity = (it as? FragmentActivity) ?: return
    }
}
