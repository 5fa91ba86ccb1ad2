// Stand-in (stubs/pending) while the project's OnlineSupportFbActivity is not in the build; see
// pending/Pending.kt. Unlike the others it is an interface, not a screen: BaseActivity tests
// `this instanceof OnlineSupportFbActivity`, which Java accepts for an interface but not for an
// activity class outside BaseActivity's line. Route 23 to it opens nothing until the real one lands.
// DeferredStartRunnable (kind 1) reads defaultPosition and starts keyboardHeightProvider.
package com.app.sytetix.imchat

import io.rong.imkit.utils.keyboard.KeyboardHeightProvider

interface OnlineSupportFbActivity {
    val keyboardHeightProvider: KeyboardHeightProvider?

    companion object {
        const val defaultPosition = 0
    }
}
