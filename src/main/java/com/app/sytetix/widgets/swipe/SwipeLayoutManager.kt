/*
 * Lays out at most the first adapter item in a RecyclerView, centred within the parent, and
 * readies it for swiping. Each layout pass scraps the attached views, then, if any items exist,
 * re-adds position 0, measures it with margins and centres it. It resets that view's scale, alpha
 * and rotation to resting values and attaches a SwipeTouchListener built around this manager.
 */
package com.app.sytetix.widgets.swipe

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalravia.lib.common.utils.exts.show
import app.swipe.SwipeTouchListener as DialogClickListener

/**
 * 一次只布局一个子View (Top View)，并为滑动做视觉/触摸准备
 * 定制RecyclerView的LayoutManager，用于实现滑动效果。
 * 它负责将一次只显示一个子View，并为滑动操作提供视觉和触摸反馈。
 */
class SwipeLayoutManager(
    val onTouchCallback: (View) -> Unit  // 当触摸事件发生时执行的回调函数
) : RecyclerView.LayoutManager() {

    // 生成默认的布局参数，用于测量子View的尺寸。WRAP_CONTENT表示根据内容自适应大小。
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    // 当子View的布局需要更新时调用，用作布局子View的逻辑。
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        // Scrapping the attached views first keeps each pass from adding the top view a second
        // time over the previous one.
        detachAndScrapAttachedViews(recycler)
        // coerceAtMost(1) limits the loop to zero or one pass, so an empty adapter lays out
        // nothing.
        val count = itemCount.coerceAtMost(1)
        for (i in 0 until count) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val offsetX = width - getDecoratedMeasuredWidth(view)
            val offsetY = height - getDecoratedMeasuredHeight(view)
            // Half the free space on each axis centres the view: a 1080-wide parent with a
            // 900-wide decorated child gives left 90.
            val left = offsetX / 2
            val top = offsetY / 2
            layoutDecoratedWithMargins(
                view,
                left,
                top,
                left + getDecoratedMeasuredWidth(view),
                top + getDecoratedMeasuredHeight(view)
            )
            if (i > 0) {
                view.scaleY = 0.95f
                view.scaleX = 0.95f
                view.rotation = 0f
                view.alpha = 0f
                view.setOnTouchListener(null)
            } else {
                view.show(true)
                // Resetting the transforms clears whatever a previous swipe left on a recycled
                // view before touch handling is attached again.
                view.scaleY = 1.0f
                view.scaleX = 1.0f
                view.alpha = 1.0f
                view.rotation = 0f
                view.setOnTouchListener(DialogClickListener(this))
            }
        }
    }

}
