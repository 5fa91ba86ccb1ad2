/*
 * Turns a list item into its user id, yielding an empty string when data is null or not a
 * LikesUserEntity.
 */
package com.app.sytetix.main.likes

import com.app.sytetix.appbeans.LikesUserEntity
import com.dalravia.base.core.baseview.recyclerview.item.BaseRvItemInfo

object UserIdTransform : Function1<BaseRvItemInfo, CharSequence> {
    override fun invoke(item: BaseRvItemInfo): CharSequence {
        return item.data?.let {
            it as? LikesUserEntity
        }?.userId ?: ""
    }
}
