/*
 * Lets children such as a zoomable image handle multi-touch by keeping ancestors from taking the
 * gesture, and it never intercepts events itself.
 */
package com.dalravia.lib.common.views.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class FbPhotoViewWrapper(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var disallowIntercept = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pointerCount = ev.pointerCount
        val disallow = pointerCount > 1
        // This is rechecked on every event, so a pinch or an earlier child request keeps ancestors
        // blocked.
        parent.requestDisallowInterceptTouchEvent(disallowIntercept or disallow)
        return false
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        this.disallowIntercept = disallowIntercept
        if (disallowIntercept){
            parent.requestDisallowInterceptTouchEvent(disallowIntercept)
        }
    }
}
