/*
 * On each layout pass, lifts the nickname screen's continue button above the soft keyboard by
 * measuring how much of the window the keyboard hides.
 */
package app.profile.setup

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.app.sytetix.logininfo.usersetting.FbNicknameActivity
import com.dalravia.lib.common.utils.exts.toPx

class KeyboardLayoutListener(val activity: FbNicknameActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rect = Rect()
        activity.binding.contentLayout.getWindowVisibleDisplayFrame(rect)
        val screenHeight = activity.binding.contentLayout.rootView.height
        // A 2000 px root with the visible frame ending at 1200 gives 800, above the 300 px
        // threshold.
        val keyboardHeight = screenHeight - rect.bottom

        if (keyboardHeight > screenHeight * 0.15) { // 键盘高度超过屏幕高度的 15% 时视为键盘已弹起
            // Moves the button up by the keyboard height less 16 dp.
            activity.binding.continueButton.translationY = -keyboardHeight.toFloat() + 16.toPx
        } else {
            activity.binding.continueButton.translationY = 0f
        }
    }
}
