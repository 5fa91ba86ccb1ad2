/*
 * Holds one read-only AuthUserEntity; data class equality compares only this field.
 */
package com.dalravia.lib.common.appevents

import com.dalravia.lib.common.comentity.AuthUserEntity

data class UIFbLogoutEvent(
    val logoutUser: AuthUserEntity,
)
