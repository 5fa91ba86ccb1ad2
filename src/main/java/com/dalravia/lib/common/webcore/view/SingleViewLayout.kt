/*
 * Frame layout that holds at most one child and exposes it as view. Every addView overload funnels
 * into the two that take layout params or a width and height. Those two remove the current child
 * before adding the new one. Children added without params fill the parent.
 */
package com.dalravia.lib.common.webcore.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalravia.lib.common.comentity.PluginFbEntity

/**
 * Description:管理单个view的layout
 */

class SingleViewLayout<T : View> protected constructor(context: Context) : FrameLayout(context) {
    val webPluginEntity: PluginFbEntity?
        get() = null
    var view: T? = null
        private set

    override fun canScrollHorizontally(direction: Int): Boolean {
        return true
    }

    override fun addView(child: View) {
        addView(child, -1)
    }

    override fun addView(child: View, index: Int) {
        addView(child, index, generateDefaultLayoutParams())
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }


    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        addView(child, -1, params)
    }


    override fun addView(child: View, width: Int, height: Int) {
        // Removing the existing child first keeps childCount at one or less, then the new child is
        // recorded as view.
        if (childCount > 0) {
            removeView(this.view)
            this.view = null
        }
        super.addView(child, width, height)
        this.view = child as T?
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (childCount > 0) {
            removeView(this.view)
            this.view = null
        }
        super.addView(child, index, params)
        this.view = child as T?
    }


    /**
     * Returns false for every event, so this layout never takes touches away from its child.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val x = ev.x
            val y = ev.y

        }
        return false
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Move events return false without reaching FrameLayout's handling. On up, the pressed
            // state is cleared before the default handling runs.
            MotionEvent.ACTION_MOVE -> {
                return false
            }
            MotionEvent.ACTION_UP -> {
                isPressed = false
            }
        }
        return super.onTouchEvent(event)
    }

}
