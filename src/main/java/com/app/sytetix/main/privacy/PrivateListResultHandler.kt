/*
 * Applies a page of privacy media from the view model to the list. It ends both refresh
 * indicators, builds the rows, and allows loading more only after a large page.
 */
package com.app.sytetix.main.privacy

import com.app.sytetix.appbeans.UIPrivateListResult

internal class PrivateListResultHandler(
    activity: UserPrivacyListActivity,
) : Function1<UIPrivateListResult, Unit> {
    private val activity = activity
    override fun invoke(event: UIPrivateListResult) {
        val activity1 = activity
        activity1.getRecyclerSupport()?.onHeaderRefreshComplete()
        activity1.getRecyclerSupport()?.onFooterRefreshComplete()

        // An empty or null lastid marks the first page, so those rows get the placeholder and
        // uploading rows in front, and the same flag goes to updateData.
        activity1.getRecyclerSupport().updateData(
            activity1.buildItemList(
                entities = event.list,
                firstPage = event.lastid.isNullOrEmpty(),
            ),
            event.lastid.isNullOrEmpty(),
        )

        // A page of 7 entities turns pull-up on, while 6 or fewer turn it off, so a short page
        // ends paging.
        if (event.list.size > 6) {
            activity1.getRecyclerSupport()?.setCanPullUp(true)
        } else {
            activity1.getRecyclerSupport()?.setCanPullUp(false)
        }
    }
}
