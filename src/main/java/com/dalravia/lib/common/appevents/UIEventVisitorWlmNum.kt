/*
 * Wraps one mutable VisitorWlmNumFbEntity; data class equality compares only this field.
 */
package com.dalravia.lib.common.appevents

import com.dalravia.lib.common.comentity.VisitorWlmNumFbEntity

data class UIEventVisitorWlmNum(
    var data:VisitorWlmNumFbEntity,
)
