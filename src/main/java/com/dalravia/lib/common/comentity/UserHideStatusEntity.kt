package com.dalravia.lib.common.comentity

/**
 * @ClassName UserHideStatusEntity
 */
data class UserHideStatusEntity(val is_hide: Int = 0)
