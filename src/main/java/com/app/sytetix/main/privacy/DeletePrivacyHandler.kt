/*
 * Handles a delete event by removing the first row whose entity id equals the event id and telling
 * the adapter about it; if no row matches, nothing changes.
 */
package com.app.sytetix.main.privacy

import com.app.sytetix.appbeans.events.UIEventFbDelPrivacy
import com.dalravia.lib.common.comentity.FbMediaEntity

internal class DeletePrivacyHandler(
    activity: UserPrivacyListActivity,
) : Function1<UIEventFbDelPrivacy, Unit> {
    private val activity = activity
    override fun invoke(event: UIEventFbDelPrivacy) {
        val activity1 = activity
        val eventId = event.id
        activity1.getRecyclerSupport()?.infos?.let { infos ->
            infos.forEachIndexed { index, itemInfo ->
                if (itemInfo.viewType == 2) {
                    val data = (itemInfo.data as? FbMediaEntity)?.id == eventId
                    if (data) {
                        infos.removeAt(index)
                        activity1.getRecyclerSupport()?.notifyItemRemoved(index)
                        // The row before the removed one is redrawn too; at index 0 there is none.
                        if (index > 0) {
                            activity1.getRecyclerSupport()?.adapter?.notifyItemChanged(index - 1)
                        }
                        // Returning right after the removal stops forEachIndexed from walking a
                        // list whose indices just shifted.
                        return
                    }
                }
            }
        }
    }
}
