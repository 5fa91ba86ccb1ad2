package com.app.sytetix

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.app.sytetix.appshoppay.googlebilling.FbGoogleBilling

/**
 * Returns at once for any context that is not a FragmentActivity. A resumed screen has Play's
 * unfinished purchases processed (FbGoogleBilling throttles the tries; nothing else called it).
 */
internal object FbAppLifecycleMonitorInit2 : (Context) -> kotlin.Unit {
    override fun invoke(it: Context) {
        val activity = (it as? FragmentActivity) ?: return
        FbGoogleBilling.processPendingPurchases()
    }
}
