/*
 * Acts as a recycler row, registered through @RvItem with id -3 and span count 1, that shows an
 * error layout with a retry button. A tap on the button fetches the callback from the row's info
 * object. It calls onRetry on that callback when it is a LikeActionCallback, a
 * CommonActionCallback, or both. initView does nothing, and getItemOffsets returns true without
 * touching outRect.
 */
package com.app.sytetix.widgets

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import app.sytetix.media.CommonActionCallback

import com.app.cryptosignal.R
import com.dalravia.base.core.baseview.recyclerview.BaseRvItemView
import com.dalravia.base.core.baseview.recyclerview.item.RvItem

import callbacks.LikeActionCallback

@RvItem(id = -3, spanCount = 1)
class BlockExceptionView(context: Context, fm: FragmentManager, parent: ViewGroup) : BaseRvItemView(context, fm, parent) {

    /**
     * Returns null when there is no info, no callback, or a callback of another type.
     */
    private fun getAction(): LikeActionCallback? {
        return getInfo()?.getCallBack()?.let {
            if (it is LikeActionCallback) {
                it as LikeActionCallback
            } else {
                null
            }
        }
    }

    private fun getCommonAction(): CommonActionCallback? {
        return getInfo()?.getCallBack()?.let {
            if (it is CommonActionCallback) {
                it as CommonActionCallback
            } else {
                null
            }
        }
    }

    override fun attachLayoutId(): Int {
        return R.layout.itemview_fbls_block_exception
    }

    override fun initView(context: Context, view: View) {

    }

    override fun setView() {
        // If itemView is null, no listener is set and the button does nothing.
        itemView?.run {
            findViewById<TextView>(R.id.retryActionBtn).setOnClickListener {
                // The two checks are independent, so a callback that implements both interfaces
                // gets onRetry twice per tap.
                getAction()?.onRetry()
                getCommonAction()?.onRetry()
            }
        }
    }

    override fun getItemOffsets(
        recyclerView: RecyclerView,
        view: View,
        outRect: Rect,
        adapterPosition: Int
    ): Boolean = true
}
