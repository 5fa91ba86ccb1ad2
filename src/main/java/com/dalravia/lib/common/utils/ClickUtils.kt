/*
 * Adds debounced click listeners to views, keeping the delay and last click time in view tags.
 * Each click is compared with the stored last time, and the block runs only once the stored delay
 * has passed. clickWithTrigger stores its delay first; click uses any delay already set on that
 * view, or -1, which lets effectively every click through.
 */
package com.dalravia.lib.common.utils

import android.view.View
import com.dalravia.lib.common.R

/**
 * 扩展点击事件 防重复点击
 */
private fun <T : View> T.clickEnable(): Boolean {
    val currentClickTime = System.currentTimeMillis()
    val flag = currentClickTime - getTriggerLastTime() >= getTriggerDelay()
    // This updates on rejected clicks too, so with 600 ms, clicks at 1000, 1500 and 2000 run only
    // the first.
    setTriggerLastTime(currentClickTime)
    return flag
}

fun <T : View> T.clickWithTrigger(delay: Long = 600, block: (T) -> Unit) {
    setTriggerDelay(delay)
    setOnClickListener {
        fun toClick() {
            if (clickEnable()) {
                block(it as T)
            }
        }
        try {
            toClick()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

private fun <T : View> T.setTriggerLastTime(time: Long) {
    setTag(R.id.click_last_time, time)
}

// 未设置时返回 0
private fun <T : View> T.getTriggerLastTime(): Long {
    return if (getTag(R.id.click_last_time) != null) getTag(R.id.click_last_time) as Long else 0L
}

private fun <T : View> T.setTriggerDelay(time: Long) {
    setTag(R.id.click_trigger_delay, time)
}

// 未设置时返回 -1
private fun <T : View> T.getTriggerDelay(): Long {
    return if (getTag(R.id.click_trigger_delay) != null) getTag(R.id.click_trigger_delay) as Long else -1L
}

fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener {
    if (clickEnable()) {
        block(it as T)
    }
}
