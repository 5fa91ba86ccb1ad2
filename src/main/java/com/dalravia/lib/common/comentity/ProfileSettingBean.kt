/*
 * Immutable pair of a user and an optional, possibly null tag list.
 */
package com.dalravia.lib.common.comentity

data class ProfileSettingBean(
    val user: UserEntity,
    val tag_list: List<ProfileTagFbEntity>?
)
