/*
 * Shows a shimmering placeholder card in the likes grid. It uses its own layout, 16dp bottom and
 * side margins, and starts the shimmer on each bind.
 */
package com.app.sytetix.main.likes.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.statusbar.ScreenUtils
import com.app.cryptosignal.R
import com.dalravia.base.core.baseview.recyclerview.BaseRvItemView
import com.dalravia.base.core.baseview.recyclerview.item.RvItem
import io.supercharge.shimmerlayout.ShimmerLayout

@RvItem(id = -4, spanCount = 2)
class FbLikeUserPlaceItemView : BaseRvItemView {
    constructor(context: Context, fm: FragmentManager, parent: ViewGroup) : super(context, fm, parent)

    override fun getItemOffsets(recyclerView: androidx.recyclerview.widget.RecyclerView,view:View,outRect: Rect, itemPosition: Int): Boolean {
        // The margin is converted from 16dp to pixels on each call, so it follows the screen
        // density.
        val md = ScreenUtils.dpToPx(context,16f)
        outRect.bottom = md
        outRect.left = md
        outRect.right = md
        return true
    }

    override fun setView() {
        // findViewById expects the layout to contain a ShimmerLayout with this id.
        itemView?.apply {
            findViewById<ShimmerLayout>(R.id.ShimmerLayout).startShimmerAnimation()
        }
    }

    override fun attachLayoutId(): Int {
        return R.layout.itemview_fbls_block_likeuser_place
    }

    override fun initView(context: Context?, view: View?) {}

}
