/*
 * Success callback saving the captured config into the user's pushConfig; the message is unused.
 */
package com.app.sytetix.main.me

import app.res.getUser

internal class ProfileNoticeConfigUpdate(
    private val config: Int,
) : (String) -> Unit{
    override fun invoke(message: String) {
        getUser().pushConfig = config
    }
}
