package com.dalravia.lib.common.utils.exts

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A list scrolled inside another list keeps the drags that start on it: on touch the parents are
 * asked not to take the gesture over.
 */
fun RecyclerView.enableScrollingInterception() {
    setOnTouchListener { view, event ->
        if (event.actionMasked == MotionEvent.ACTION_DOWN) view.parent?.requestDisallowInterceptTouchEvent(true)
        false
    }
}
