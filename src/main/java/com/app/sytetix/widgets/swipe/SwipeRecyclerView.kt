package com.app.sytetix.widgets.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 带有可开关触摸拦截的RecyclerView。
 * 通过 isEnabled 决定是否拦截触摸事件。
 * @param context 上下文环境
 * @param attrs 可选的属性集合
 * @param defStyle 默认的样式属性
 */
class SwipeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * 拦截触摸事件，当isEnabled为false时不拦截。
     * @param e 触摸事件
     * @return 是否拦截该触摸事件
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // While disabled it never intercepts, so touches reach the child's own listener instead of
        // RecyclerView scrolling.
        return if (isEnabled) super.onInterceptTouchEvent(e) else false
    }

}
