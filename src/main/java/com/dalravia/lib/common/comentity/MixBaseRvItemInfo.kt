/*
 * Pairs a nullable list of recycler-view items with a page index.
 */
package com.dalravia.lib.common.comentity

import com.dalravia.base.core.baseview.recyclerview.item.BaseRvItemInfo

import java.util.ArrayList

data class MixBaseRvItemInfo(
    var mixDataList: ArrayList<BaseRvItemInfo>?,
    var pageIndex: Int
)
