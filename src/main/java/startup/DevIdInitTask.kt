package startup

import com.app.sytetix.FlinGoApplication

/**
 * Start-up task of FlinGoApplication (added as kind 1). Kind 1: fills the device-id header through
 * FlinGoApplication.initDevIdData, which has no other caller.
 */
class DevIdInitTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> FlinGoApplication.initDevIdData(target as FlinGoApplication)
        }
    }
}
