package adjustsupport

import android.content.Context
import com.adjust.sdk.OnAdidReadListener
import com.dalravia.lib.common.utils.SPUtils

/** Receives the Adjust adid that FblsAdjustSDK polls for and keeps it under "key_adid" once Adjust has one. */
class DismissClickListener(private val context: Context) : OnAdidReadListener {
    override fun onAdidRead(adid: String?) {
        if (!adid.isNullOrEmpty()) {
            SPUtils.put(context, "key_adid", adid)
        }
    }
}
