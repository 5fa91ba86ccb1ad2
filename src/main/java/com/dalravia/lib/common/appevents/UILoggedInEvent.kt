package com.dalravia.lib.common.appevents

import com.dalravia.lib.common.comentity.AuthUserEntity

// ui event
data class UILoggedInEvent(val loggedInUser: AuthUserEntity)
