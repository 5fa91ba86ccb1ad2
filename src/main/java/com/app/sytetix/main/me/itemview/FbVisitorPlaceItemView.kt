/*
 * A placeholder cell that starts its shimmer animation each time setView runs. It keeps no
 * references, so the shimmer view is looked up again on every bind, and nothing happens when the
 * item view is absent.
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

@RvItem(id = -6, spanCount = 1)
class FbVisitorPlaceItemView(context: Context, fm: FragmentManager, parent: ViewGroup) :
    BaseRvItemView(context, fm, parent) {

    override fun setView() {
        itemView?.let {
            it.findViewById<ShimmerLayout>(R.id.shimmerLayout).startShimmerAnimation()
        }
    }

    override fun attachLayoutId(): Int = R.layout.itemview_fbls_visitor_place

    override fun initView(context: Context?, itemView: View?) {

    }
}
