/*
 * Immutable tag record with an id and a display title.
 */
package com.dalravia.lib.common.comentity

data class ProfileTagFbEntity(
    val id: String,
    val title: String
)
