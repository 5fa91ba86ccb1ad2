/*
 * Shows a loading placeholder, registered under item id -5, that starts its shimmer animation each
 * time the item is bound.
 */
package com.app.sytetix.main.me.itemview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.app.cryptosignal.R
import com.dalravia.base.core.baseview.recyclerview.BaseRvItemView
import com.dalravia.base.core.baseview.recyclerview.item.RvItem
import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * 占位布局
 */
@RvItem(id = -5, spanCount = 1)
class EditPrivateFbPlaceItemView(
    context: Context,
    fm: FragmentManager,
    parent: ViewGroup,
) : BaseRvItemView(context, fm, parent) {

    override fun setView() {
        // Does nothing while itemView is null; the cast throws if shimmerLayout is not a
        // ShimmerLayout.
        itemView?.run {
            (findViewById(R.id.shimmerLayout) as ShimmerLayout).startShimmerAnimation()
        }
    }

    override fun attachLayoutId() = R.layout.itemview_fbls_edit_private_place

    /**
     * No setup is needed before binding.
     */
    override fun initView(context: Context?, root: View?) {}
}
