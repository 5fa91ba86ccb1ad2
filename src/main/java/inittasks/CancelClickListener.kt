package inittasks

import com.app.sytetix.FlinGoApplication
import com.dalravia.lib.thirdparty.fcm.FcmPushControl

/** Start-up task of FlinGoApplication: starts the FCM token registration. */
class CancelClickListener(val application: FlinGoApplication) : Runnable {
    override fun run() {
        FcmPushControl.registerPush(application)
    }
}
