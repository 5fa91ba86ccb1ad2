/*
 * Measures the soft keyboard height with a popup window that has zero width, fills the full height
 * and resizes when the keyboard opens. The popup's height is compared with the activity's content
 * view. start() shows the popup once the content view has a window token. Each layout pass of the
 * popup schedules handleOnGlobalLayout 150 ms later, which subtracts a baseline gap and passes the
 * height and current orientation to the observer. close() drops the observer and dismisses the
 * popup.
 */
package com.dalravia.lib.common.utils.keyboard

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams
import android.widget.PopupWindow

import app.res.ImageLoader.LayoutResources

class KeyboardDetector(private val activity: Activity) : PopupWindow(activity) {

    private var keyboardObserver: KeyboardObserver? = null
    private val popupView: View
    private val parentView: View
    private var keyboardPortraitHeight = 0
    private var keyboardLandscapeHeight = 0

    private var initialized = false

    init {
        val inflater = activity
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        popupView = inflater.inflate(LayoutResources.keyborad_fbls_popupwindow, null, false)
        contentView = popupView

        softInputMode = LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        inputMethodMode = INPUT_METHOD_NEEDED
        parentView = activity.findViewById<View>(android.R.id.content)
        width = 0
        height = LayoutParams.MATCH_PARENT

        // Every layout pass posts its own delayed check, so a burst of passes leads to several
        // checks, each one reading the sizes at the time it runs.
        popupView.viewTreeObserver.addOnGlobalLayoutListener {
            popupView.postDelayed({ handleOnGlobalLayout() }, 150)
        }
    }

    /**
     * Baseline gap between the content view and the popup, stays -1 until the first measurement.
     */
    private var originalHeight = -1

    private fun handleOnGlobalLayout() {
        val screenHeight: Int = this@KeyboardDetector.popupView.height
        val height = parentView.height
        if (screenHeight == 0 || height == 0) {
            return
        }

        // For example, a content height of 2000 and a popup height of 1200 give a gap of 800.
        val keyboardHeight = height - screenHeight
        // 以键盘未弹出时的高度差作为基准
        if (!initialized || keyboardHeight <= 200) {
            initialized = true
            originalHeight = keyboardHeight
        }

        val keyboardHeightToUse = keyboardHeight - originalHeight

        if (keyboardHeightToUse < 0) {
            return
        }

        // 忽略过小的高度变化
        if (keyboardHeightToUse in 1..200) {
            return
        }

        val screenOrientation = screenOrientation

        if (keyboardHeightToUse == 0) {
            notifyKeyboardHeightChanged(0, screenOrientation)
        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            keyboardPortraitHeight = keyboardHeightToUse
            notifyKeyboardHeightChanged(keyboardHeightToUse, screenOrientation)
        } else {
            keyboardLandscapeHeight = keyboardHeightToUse
            notifyKeyboardHeightChanged(keyboardHeightToUse, screenOrientation)
        }
    }

    private val screenOrientation: Int
        get() = activity.resources.configuration.orientation

    private fun notifyKeyboardHeightChanged(height: Int, orientation: Int) {
        keyboardObserver?.onKeyboardHeightChanged(height, orientation)
    }

    /**
     * Clears the observer before dismissing, so checks that are still pending report to no one.
     */
    fun close() {
        keyboardObserver = null
        dismiss()
    }

    /**
     * This does nothing until the content view is attached to a window, so call it again after
     * attachment if needed. A second call while the popup is showing is ignored.
     */
    fun start() {
        if (!isShowing && parentView.windowToken != null) {
            setBackgroundDrawable(ColorDrawable(0))
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun setKeyboardHeightObserver(observer: KeyboardObserver?) {
        keyboardObserver = observer
    }
}
