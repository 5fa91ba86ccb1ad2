/*
 * Renders an empty-state recycler item. The title, content and two action buttons are shown only
 * when their text is non-empty, and the icon falls back to a default. Button clicks go to a
 * LikeActionCallback taken from the item info. initView must run before setView, because setView
 * returns early while the binding is null. setView also returns early when the bound data is not
 * an FbEmptyEntity.
 */
package com.app.sytetix.main.likes.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.LikeEmptyBlockBinding

import callbacks.LikeActionCallback

import com.app.sytetix.appbeans.FbEmptyEntity
import com.app.cryptosignal.R
import com.dalravia.base.core.baseview.recyclerview.BaseRvItemView
import com.dalravia.base.core.baseview.recyclerview.item.RvItem
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.show

@RvItem(id = -2, spanCount = 1)
class FbLikeEmptyView(
    context: Context,
    fm: FragmentManager,
    parent: ViewGroup
) : BaseRvItemView(context, fm, parent) {

    private var binding: LikeEmptyBlockBinding? = null

    private fun getItemData(): FbEmptyEntity? {
        return getData() as? FbEmptyEntity
    }

    private fun getLikeAction(): LikeActionCallback? {
        // This is null when info or its callBack is missing, or when the callback is not a
        // LikeActionCallback; in that case button clicks do nothing.
        return info?.callBack as? LikeActionCallback
    }

    override fun setView() {
        val itemData = getItemData() ?: return
        val bd = binding ?: return

        bd.title.text = itemData.title
        bd.title.show(!itemData.title.isNullOrEmpty())

        bd.content.text = itemData.content
        bd.content.show(!itemData.content.isNullOrEmpty())

        bd.actionBtnOne.text = itemData.btnOneTitle
        bd.actionBtnOne.show(!itemData.btnOneTitle.isNullOrEmpty())
        bd.actionBtnOne.setOnClickListener {
            getLikeAction()?.openLikeRoute()
        }

        bd.actionBtnTwo.text = itemData.btnTwoTitle
        bd.actionBtnTwo.show(!itemData.btnTwoTitle.isNullOrEmpty())
        bd.actionBtnTwo.setOnClickListener {
            getLikeAction()?.switchToFirstTab()
        }

        bd.icon.setImageResource(
            if (itemData.errorIcon > 0) {
                itemData.errorIcon
            } else R.drawable.ic_fbls_like_empty
        )

        // Only incognito items get a click handler on the content root, and that handler routes
        // through the app route parser.
        if (itemData.isIncognito) {
            bd.contentRoot.clickWithTrigger {
                val context = context
                // route action 1011 is built before the context check
                val routeAction = RouteActionEntity(1011)
                // Without a context the click is ignored; the route parser itself is asserted to
                // be non-null.
                if (context != null) {
                    AppFbContext.getRouteParser()!!.parserRouteAction(context, routeAction)
                }
            }
        }
    }

    override fun getItemOffsets(
        recyclerView: RecyclerView,
        view: View,
        outRect: Rect,
        itemPosition: Int
    ): Boolean {
        // outRect is left untouched, so no offsets are applied to this item.
        return true
    }

    override fun attachLayoutId(): Int {
        return R.layout.itemview_fbls_block_likeempty
    }

    override fun initView(context: Context?, view: View?) {
        // view must be non-null; the binding is kept for later setView calls.
        binding = LikeEmptyBlockBinding.bind(view!!)
    }
}
