package com.dalravia.lib.common.utils.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard. */
object KeyboardUtil {
    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Hides the keyboard of the focused view, or of the window when nothing has focus. */
    fun hideKeyboard(activity: Activity) {
        hideKeyboard(activity.currentFocus ?: activity.window.decorView)
    }

    fun hideKeyboard(view: View) {
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The view takes focus first: the keyboard opens only for a focused view. */
    fun showKeyboard(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
