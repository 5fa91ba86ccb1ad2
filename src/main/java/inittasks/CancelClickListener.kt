package inittasks

import com.app.sytetix.FlinGoApplication
import com.dalravia.lib.thirdparty.fcm.FcmPushControl

/**
 * Start-up task of FlinGoApplication. What it started is not in the tree (the inventory's A10 lists
 * IM set-up, FCM token registration and the upgrade check as absent); it starts the FCM token registration.
 */
class CancelClickListener(val application: FlinGoApplication) : Runnable {
    override fun run() {
        FcmPushControl.registerPush(application)
    }
}
