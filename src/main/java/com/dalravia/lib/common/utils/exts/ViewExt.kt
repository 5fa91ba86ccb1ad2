/*
 * Extension helpers for RecyclerView, ViewPager2, View and TextView. The RecyclerView helpers
 * return -1 or do nothing when the view, adapter or LinearLayoutManager is missing, the list is
 * scrolling, or nothing is visible. Otherwise they measure an unattached item, report a visible
 * child's top, or refresh only the visible range.
 */
package com.dalravia.lib.common.utils.exts

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun RecyclerView?.getRVItemHeight(adapter: RecyclerView.Adapter<*>?, position: Int): Int {
    if (this == null || adapter == null || adapter.itemCount <= position || position < 0) {
        return -1
    } else {
        return try {
            // Creates and binds a fresh holder that is not attached to the list, so measuring it
            // leaves the laid-out children alone. Any exception from the adapter yields -1.
            val holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
            // measure(0, 0) passes UNSPECIFIED specs, so the result is the height the item asks
            // for with no limit.
            holder.itemView.measure(0, 0)
            holder.itemView.measuredHeight
        } catch (e: Throwable) {
            -1
        }
    }
}

fun RecyclerView?.itemTop(i: Int): Int {
    if (this?.layoutManager == null || layoutManager !is LinearLayoutManager || scrollState != RecyclerView.SCROLL_STATE_IDLE || i < 0) {
        return -1
    }
    val layoutManager = layoutManager as LinearLayoutManager
    val firstVisible = layoutManager.findFirstVisibleItemPosition()
    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
    if (firstVisible < 0 || lastVisiblePosition < 0) {
        return -1
    }
    // Child index is position minus first visible, so first 5 and i 7 give child 2. The first
    // visible item itself is excluded, and a top of 0 or less gives -1.
    if (i > firstVisible && i <= lastVisiblePosition) {
        val child = layoutManager.getChildAt(i - firstVisible)
        if (child != null && child.top > 0) {
            return child.top
        }
    }
    return -1
}

fun RecyclerView?.notifyItemChanged(adapter: RecyclerView.Adapter<*>?) {
    if (this?.layoutManager == null || layoutManager !is LinearLayoutManager || scrollState != RecyclerView.SCROLL_STATE_IDLE || adapter == null) {
        return
    }
    (itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator).supportsChangeAnimations =
        false
    val layoutManager = layoutManager as LinearLayoutManager
    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
    if (firstVisiblePosition < 0 || lastVisiblePosition < 0) {
        return
    }
    // Clamps the range to the adapter: if positions 3 to 9 are visible but there are only 6 items,
    // 6 - 3 = 3 items are notified, not 7.
    val count = if (adapter.itemCount > lastVisiblePosition) {
        lastVisiblePosition - firstVisiblePosition + 1
    } else {
        adapter.itemCount - firstVisiblePosition
    }
    if (count <= 0) {
        return
    }
    adapter.notifyItemRangeChanged(firstVisiblePosition, count)
}

@SuppressLint("ResourceType")
fun resetViewPagerRv2Id(mViewPager2: ViewPager2) {
    try {
        val viewPager2Class = mViewPager2.javaClass
        // Reads ViewPager2's private mRecyclerView by reflection and gives it a random id from
        // 100000 to 109999. Any failure is only printed.
        val recyclerViewField = viewPager2Class.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(mViewPager2) as RecyclerView
        recyclerView.id = ((Math.random() * 10000) + 100000).toInt()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun View?.setBgDrawable(@DrawableRes idRes: Int) {
    try {
        // A null receiver produces a null drawable, which the overload below ignores. Resource
        // lookup errors are swallowed.
        val drawable = if (this != null) ContextCompat.getDrawable(context, idRes) else null
        this.setBgDrawable(drawable)
    } catch (e: Throwable) {
        //ignore
    }
}

fun View?.setBgDrawable(drawable: Drawable?) {
    if (drawable != null && this != null) {
        background = drawable
    }
}

inline fun <T : View> T.afterGlobalLayoutMeasured(crossinline measured: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself only on the first layout where both sizes are positive,
            // so measured runs once.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                measured()
            }
        }
    })
}

@ColorRes
fun TextView.getTextColorResource(): Int {
    return 0
}

fun View?.isVisible(): Boolean {
    return this != null && this.visibility == View.VISIBLE
}

fun TextView.setTextColorResource(@ColorRes colorRes: Int) {
    setTextColor(context.getColorEx(colorRes))
}

fun View?.show(show: Boolean, inVisibility: Boolean = false) {
    // When show is false, inVisibility picks INVISIBLE, which keeps the layout space, over GONE. A
    // null view is left untouched.
    this?.visibility = if (show) View.VISIBLE else if (inVisibility) View.INVISIBLE else View.GONE
}

fun TextView.textColor(colorValue: Int) {
    this.setTextColor(colorValue)
}
