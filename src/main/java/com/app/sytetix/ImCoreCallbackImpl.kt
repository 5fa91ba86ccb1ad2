package com.app.sytetix

import imcore.IImSessionCallback

/**
 * The IM session hook that AppConfigManager installs. The IM SDK is never initialised in this tree
 * (no app key, no connect), so there is no IM session to open on login; logout still signs the IM
 * client and Firebase out.
 */
object ImCoreCallbackImpl : IImSessionCallback {
    override fun onLogin() {
    }

    override fun onLogout() {
        UserSessionManager.INSTANCE.logout2()
    }
}
