/*
 * Builds a report action sheet whose title and subtitle come from string resources and whose menu
 * lists report reasons. The reasons come from the global config's ReportList, or from a built-in
 * list of three when that list is missing or empty. Tapping an item sends a report for the given
 * user, source and reason id through CommonRepository.
 */
package com.dalravia.lib.common.views.comdialog

import app.res.StringIds
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.ActionMenuItem
import com.dalravia.lib.common.comentity.FbReportItemEntity
import com.dalravia.lib.common.comrepository.CommonRepository
import java.util.ArrayList

class CommonReportDialog(toUserId: String, from: Int) : ActionSheetDialog(
    title = AppFbContext.getString2(StringIds.report_fbls_main_title),
    subtitle = AppFbContext.getString2(StringIds.report_fbls_sub_title),
    menuList = createMenuItems(toUserId, from)
) {
    companion object {
        private fun createMenuItems(toUserId: String, from: Int): ArrayList<ActionMenuItem> {
            // takeIf turns an empty list into null, so an empty config falls back to the built-in
            // list the same way as a missing one.
            val rawData = AppConfigManager.globalConfig?.ReportList?.takeIf { it.isNotEmpty() }
            val reportData = rawData ?: arrayListOf<FbReportItemEntity>().apply {

                add(FbReportItemEntity().apply {
                    id = 1
                    title ="looks like scam or fake profile"
                })

                add(FbReportItemEntity().apply {
                    id = 2
                    title ="Inappropriate content"
                })

                add(FbReportItemEntity().apply {
                    id = 3
                    title ="Others"
                })
            }

            //进一步数据转化
            val reportItemList = arrayListOf<ActionMenuItem>()
            reportData.forEach {

                reportItemList.add(ActionMenuItem(menuText = it.title) {
                    // The lambda captures toUserId, from and this entry's id, so each item reports
                    // its own reason.
                    CommonRepository.reportUser(toUserId, from, it.id)
                })
            }

            return reportItemList
        }
    }
}
