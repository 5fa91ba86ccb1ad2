package com.app.sytetix

import imcore.IImSessionCallback

/**
 * The IM session hook that AppConfigManager installs. The IM SDK is never initialised in this tree
 * (no app key, no connect), so there is no IM session to open on login or to close on logout here.
 */
object ImCoreCallbackImpl : IImSessionCallback {
    override fun onLogin() {
    }

    override fun onLogout() {
    }
}
