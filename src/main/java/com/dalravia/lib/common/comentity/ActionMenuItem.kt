/*
 * Menu entry holding display text, dismiss and red-tag flags, and an action block.
 */
package com.dalravia.lib.common.comentity

data class ActionMenuItem(
    val menuText: CharSequence,
    val isDismiss: Boolean = true,
    val showRedTag: Boolean = false,
    val menuBlock: () -> Any?
)
