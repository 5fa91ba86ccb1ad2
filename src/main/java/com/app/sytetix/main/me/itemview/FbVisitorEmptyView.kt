/*
 * Renders an empty-state item, registered under item id -7, from an FbEmptyEntity. setView fills a
 * title, content, two button labels and an icon, and each text's visibility follows whether that
 * text is non-empty. Only the second button is wired; it calls onFinish on the LikesUserCallback.
 */
package com.app.sytetix.main.me.itemview

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sytetix.appbeans.FbEmptyEntity
import com.app.cryptosignal.R
import com.dalravia.base.core.baseview.recyclerview.BaseRvItemView
import com.dalravia.base.core.baseview.recyclerview.item.RvItem
import com.dalravia.lib.common.utils.exts.show
import app.callback2.LikesUserCallback

/**
 * 空类型
 */
@RvItem(id = -7, spanCount = 1)
class FbVisitorEmptyView(
    context: Context,
    fm: FragmentManager,
    parent: ViewGroup
) : BaseRvItemView(context, fm, parent) {

    /**
     * 获取交互回调
     */
    private fun getAction(): LikesUserCallback? {
        return info?.callBack as? LikesUserCallback
    }

    /**
     * 获取子项数据项
     */
    private fun getItemData() = data as? FbEmptyEntity

    /**
     * 初始化 View
     */
    override fun initView(context: Context?, root: View?) {

    }

    /**
     * 设置 View
     */
    override fun setView() {
        // Data that is not an FbEmptyEntity leaves the views as they were.
        val itemData = getItemData() ?: return

        itemView?.apply {
            getTextView(R.id.likeEmptyTitle).text = itemData.title
            // For example, a null or empty title passes false to show.
            getTextView(R.id.likeEmptyTitle).show(!itemData.title.isNullOrEmpty())

            getTextView(R.id.likeEmptyContent).text = itemData.content
            getTextView(R.id.likeEmptyContent).show(!itemData.content.isNullOrEmpty())

            // The first button gets its label here but no click listener.
            getTextView(R.id.likeEmptyActionBtnOne).text = itemData.btnOneTitle
            getTextView(R.id.likeEmptyActionBtnOne).show(!itemData.btnOneTitle.isNullOrEmpty())

            getTextView(R.id.likeEmptyActionBtnTwo).text = itemData.btnTwoTitle
            getTextView(R.id.likeEmptyActionBtnTwo).show(!itemData.btnTwoTitle.isNullOrEmpty())

            // Each setView replaces the previous listener; with no LikesUserCallback, taps are
            // ignored.
            getTextView(R.id.likeEmptyActionBtnTwo).setOnClickListener {
                getAction()?.onFinish()
            }

            (findViewById(R.id.likeEmptyIcon) as ImageView).setImageResource(itemData.errorIcon)
        }
    }

    /**
     * Throws ClassCastException if the view found for the id is not a TextView.
     */
    private fun getTextView(id: Int): TextView {
        return findViewById(id) as TextView
    }

    override fun attachLayoutId() = R.layout.itemview_fbls_block_visitor_empty

    override fun getItemOffsets(
        recyclerView: RecyclerView,
        view: View,
        outRect: Rect,
        position: Int
    ): Boolean {

        // Leaves outRect unchanged and returns true.
        return true
    }
}
