/*
 * Plain event holding a mutable target id; it is not a data class, so equality is by identity.
 */
package com.dalravia.lib.common.appevents

class UnlockChangeUiEvent(
    var targetId: String
)
