/*
 * Data class holding one WLMRemindIntent, compared and copied by value.
 */
package com.app.sytetix.appbeans.events

import com.app.sytetix.appbeans.WLMRemindIntent

data class UIEventFbPopover(
    var entity: WLMRemindIntent,
)
