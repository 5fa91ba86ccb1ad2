package inittasks

import com.app.sytetix.FlinGoApplication

/**
 * Start-up task of FlinGoApplication. What it started is not in the tree (the inventory's A10 lists
 * IM set-up, FCM token registration and the upgrade check as absent), so it runs nothing.
 */
class CancelClickListener(val application: FlinGoApplication) : Runnable {
    override fun run() {
    }
}
